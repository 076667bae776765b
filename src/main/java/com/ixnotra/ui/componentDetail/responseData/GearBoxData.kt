package com.ixnotra.ui.componentDetail.responseData

import android.os.Parcel
import android.os.Parcelable
import com.ixnotra.ui.assetDetails.responseData.ComponentModel
import com.ixnotra.ui.assetDetails.responseData.SensorModel

/**
 * Gear box and asset detail record passed between components as a Parcelable. Every parameter has
 * a default ("NA", 0, false, an empty list, "" for Note, or null for the nullable paths), so
 * callers can set only the fields they have.
 */
data class GearBoxData(
    val Action: String ="NA",
    val AssetName: String ="NA",
    val Brand: String ="NA",
    val CadImage: String ="NA",
    val CenterDistance: String ="NA",
    val ComponentID: Int = 0,
    val ComponentParameters: String ="NA",
    val ComponentType: Int =0,
    val CreatedOn: String ="NA",
    val Description: String ="NA",
    val DeviceID: Int =0,
    val GearAcquisitionTime: String ="NA",
    val GearBoxID: String ="NA",
    val GearBoxImage64File: String ="NA",
    val GearBoxImagePath:String? = null,
    val Qrcode: String ="NA",
    val GearNamePlatePhoto64File: String ="NA",
    val GearNamePlatePhotoPath:String? = null,
    val Note: String ="",
    val GearPhotopath1: String? = null,
    val GearPhotopath2: String? = null,
    val GearType: String ="NA",
    val Gear_QrCode: String ="NA",
    val HousingMaterial: String ="NA",
    val InputHP: String ="NA",
    val InputRPM: String ="NA",
    val InputTypeShaft: String ="NA",
    val IsActive: Boolean =false,
    val IsAlternateComponent: Boolean =false,
    val Model: String ="NA",
    val MotorFrameSize: String ="NA",
    val MotorType: String ="NA",
    val OutputHP: String ="NA",
    val OutputShaftSide: String ="NA",
    val OutputStyle: String ="NA",
    val OutputTorque: String ="NA",
    val OutputTypeShaft: String ="NA",
    val PartNo: String ="NA",
    val Photo: String ="NA",
    val PhotoID: String ="NA",
    val Ratio: String ="NA",
    val ReductionType: String ="NA",
    val RegalAlternateGearboxData: String ="NA",
    val ReplacementStatusGearBox: Boolean =false,
    val UserID: Int =0,
    val competativeComponent: competativeComponent? = null,
    val ComponentSensors: ArrayList<SensorModel> = ArrayList<SensorModel>(),
    val ComponentImages: ArrayList<String> = ArrayList<String>(),
    val Speed : String ="NA",
    val ComponentName : String ="NA",
    val DepartmentName : String ="NA",
    val AssetDescription : String ="NA",
    val ComponentTypeId : Int =1,
    val CustomerID : Int =1,
    val Criticality : Int =0,
    val AssetTypeId : Int =0,
    val SensorID: String ="NA",
    val AssetID : Int =0,
    val InstDate : String ="NA",
    val MacId : String ="NA",
    val SensorDesc : String ="NA",
    val AssetType : String ="NA",
    val ERPNumber : String ="NA",
    val AssetDesc : String ="NA",
    val AssetLocation : String ="NA",
    val Section : String ="NA",
    val CreatedBy : String ="NA",
    val Lat : Double =0.0,
    val Lng : Double =0.0,
    val MotorBrand : String ="NA",
    val GearBoxBrand : String ="NA",
    val EquipmentPhotoPath : String ="NA",
    val NamePlatePhotoPath : String ="NA",
    val Qr_Code : String ="NA",
    val MotorID : Int =0,
    val SiteID : Int =0,
    val DepartmentID : Int =0,
    val ProductTypeId : Int =0,
    val ProductTypeName : String ="NA",
    val Components : ArrayList<ComponentModel> = ArrayList<ComponentModel>(),
    val GearBoxData : String ="NA",
    val GearBoxDatas : String ="NA",
    val MotorData : String ="NA",
    val MotorDatas : String ="NA",
    val SerialNos : String ="NA",
    val DeactivateGearBox : String ="NA",
    val DeactivateMotor : String ="NA",
    val CustomerName : String ="NA",
    val SiteName : String ="NA",
    val AssetAcquisitionTime : Int =0,
    val Photopath1 : String ="NA",
    val Photopath2: String ="NA",
    val AssetImages : List<String> = ArrayList<String>(),
    val AssetImages64 : String ="NA",
    val AssetCriticality : Int =0,
    val AssetImprovementGoal : Int =0,
    val ComponentQuantity : Int =0,
    val AssetImpGoalNote : String ="NA",
    val AssetTypeName : String ="NA"
):Parcelable {

    // 0 means the flattened contents hold nothing that needs special handling, such as file
    // descriptors.
    override fun describeContents(): Int = 0
    // The order of writes here is the parcel layout. Adding, removing or moving a field needs the
    // same change at the same position in createFromParcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Action)
        parcel.writeString(AssetName)
        parcel.writeString(Brand)
        parcel.writeString(CadImage)
        parcel.writeString(CenterDistance)
        parcel.writeInt(ComponentID)
        parcel.writeString(ComponentParameters)
        parcel.writeInt(ComponentType)
        parcel.writeString(CreatedOn)
        parcel.writeString(Description)
        parcel.writeInt(DeviceID)
        parcel.writeString(GearAcquisitionTime)
        parcel.writeString(GearBoxID)
        parcel.writeString(GearBoxImage64File)
        // This and the other three nullable photo paths may write null. Their reads are the only
        // string reads without !!, so making one non-null, or another field nullable, means
        // changing the matching read too.
        parcel.writeString(GearBoxImagePath)
        parcel.writeString(Qrcode)
        parcel.writeString(GearNamePlatePhoto64File)
        parcel.writeString(GearNamePlatePhotoPath)
        parcel.writeString(Note)
        parcel.writeString(GearPhotopath1)
        parcel.writeString(GearPhotopath2)
        parcel.writeString(GearType)
        parcel.writeString(Gear_QrCode)
        parcel.writeString(HousingMaterial)
        parcel.writeString(InputHP)
        parcel.writeString(InputRPM)
        parcel.writeString(InputTypeShaft)
        // Booleans travel as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (IsActive) 1 else 0)
        parcel.writeInt(if (IsAlternateComponent) 1 else 0)
        parcel.writeString(Model)
        parcel.writeString(MotorFrameSize)
        parcel.writeString(MotorType)
        parcel.writeString(OutputHP)
        parcel.writeString(OutputShaftSide)
        parcel.writeString(OutputStyle)
        parcel.writeString(OutputTorque)
        parcel.writeString(OutputTypeShaft)
        parcel.writeString(PartNo)
        parcel.writeString(Photo)
        parcel.writeString(PhotoID)
        parcel.writeString(Ratio)
        parcel.writeString(ReductionType)
        parcel.writeString(RegalAlternateGearboxData)
        parcel.writeInt(if (ReplacementStatusGearBox) 1 else 0)
        parcel.writeInt(UserID)
        // Presence flag: 1 is followed by the object's body and 0 by nothing. The reader checks
        // this flag before calling competativeComponent.CREATOR.
        if (competativeComponent != null) {
            parcel.writeInt(1)
            // The nested object writes into this same parcel, so any read/write mismatch inside
            // it, or inside SensorModel or ComponentModel below, misaligns every field that
            // follows here.
            competativeComponent.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // The count goes first so the reader knows how many elements to pull. An empty list writes
        // just 0 and no elements.
        parcel.writeInt(ComponentSensors.size)
        for (sensor in ComponentSensors) {
            sensor.writeToParcel(parcel, 0)
        }
        parcel.writeInt(ComponentImages.size)
        for (image in ComponentImages) {
            parcel.writeString(image)
        }
        parcel.writeString(Speed)
        parcel.writeString(ComponentName)
        parcel.writeString(DepartmentName)
        parcel.writeString(AssetDescription)
        parcel.writeInt(ComponentTypeId)
        parcel.writeInt(CustomerID)
        parcel.writeInt(Criticality)
        parcel.writeInt(AssetTypeId)
        parcel.writeString(SensorID)
        parcel.writeInt(AssetID)
        parcel.writeString(InstDate)
        parcel.writeString(MacId)
        parcel.writeString(SensorDesc)
        parcel.writeString(AssetType)
        parcel.writeString(ERPNumber)
        parcel.writeString(AssetDesc)
        parcel.writeString(AssetLocation)
        parcel.writeString(Section)
        parcel.writeString(CreatedBy)
        parcel.writeDouble(Lat)
        parcel.writeDouble(Lng)
        parcel.writeString(MotorBrand)
        parcel.writeString(GearBoxBrand)
        parcel.writeString(EquipmentPhotoPath)
        parcel.writeString(NamePlatePhotoPath)
        parcel.writeString(Qr_Code)
        parcel.writeInt(MotorID)
        parcel.writeInt(SiteID)
        parcel.writeInt(DepartmentID)
        parcel.writeInt(ProductTypeId)
        parcel.writeString(ProductTypeName)
        parcel.writeInt(Components.size)
        for (component in Components) {
            component.writeToParcel(parcel, 0)
        }
        parcel.writeString(GearBoxData)
        parcel.writeString(GearBoxDatas)
        parcel.writeString(MotorData)
        parcel.writeString(MotorDatas)
        parcel.writeString(SerialNos)
        parcel.writeString(DeactivateGearBox)
        parcel.writeString(DeactivateMotor)
        parcel.writeString(CustomerName)
        parcel.writeString(SiteName)
        parcel.writeInt(AssetAcquisitionTime)
        parcel.writeString(Photopath1)
        parcel.writeString(Photopath2)
        // writeStringList records its own length, so it pairs with createStringArrayList in the
        // reader rather than with a manual count loop like ComponentImages uses.
        parcel.writeStringList(AssetImages)
        parcel.writeString(AssetImages64)
        parcel.writeInt(AssetCriticality)
        parcel.writeInt(AssetImprovementGoal)
        parcel.writeInt(ComponentQuantity)
        parcel.writeString(AssetImpGoalNote)
        parcel.writeString(AssetTypeName)
    }

    class Creator : Parcelable.Creator<GearBoxData> {
        override fun createFromParcel(parcel: Parcel): GearBoxData {
            // Arguments are positional, so each read must sit at the same index as its constructor
            // parameter and match the type written at the same step of writeToParcel. Swapping two
            // fields of the same type still compiles and quietly swaps their values; swapping an
            // Int and a String shifts every later read.
            return GearBoxData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() !=0,
                parcel.readInt() !=0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() !=0,
                parcel.readInt(),
                if (parcel.readInt() != 0) competativeComponent.CREATOR.createFromParcel(parcel) else null,
                run {
                    // Size-prefixed list, matching writeToParcel
                    val size = parcel.readInt()
                    // size comes from the parcel. A negative value makes the ArrayList constructor
                    // throw, and 0 yields an empty list.
                    val sensors = ArrayList<SensorModel>(size)
                    // Each sensor is rebuilt by SensorModel's own creator, which must consume
                    // exactly the bytes its writeToParcel produced.
                    repeat(size) { sensors.add(SensorModel.CREATOR.createFromParcel(parcel)) }
                    sensors
                },
                run {
                    val size = parcel.readInt()
                    val images = ArrayList<String>(size)
                    // ComponentImages holds non-null strings, so a null read at this position
                    // fails on !!.
                    repeat(size) { images.add(parcel.readString()!!) }
                    images
                },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                run {
                    val size = parcel.readInt()
                    val components = ArrayList<ComponentModel>(size)
                    repeat(size) { components.add(ComponentModel.CREATOR.createFromParcel(parcel)) }
                    components
                },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList() as List<String>,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }
        override fun newArray(size: Int): Array<GearBoxData?> {
            // Entries start null and are filled in by the caller.
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GearBoxData> = Creator()
    }
}
