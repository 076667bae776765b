/*
 * Holds one gearbox component's detail record, mapped from JSON keys through Gson's SerializedName
 * annotations and flattened into an Android Parcel so it can be handed between components. Most
 * Kotlin defaults are "NA" for strings, 0 or 1 for ints, false for booleans and empty lists, while
 * a few image paths are nullable. writeToParcel writes every property in one fixed sequence, and
 * Creator.createFromParcel reads that same sequence straight into the positional constructor.
 * Nested sensors, components and the optional competativeComponent delegate to their own
 * Parcelable code inside the same stream, and CREATOR exposes the Creator to the framework.
 */
package com.ixnotra.ui.componentDetail.responseData

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable
import com.ixnotra.ui.assetDetails.responseData.ComponentModel
import com.ixnotra.ui.assetDetails.responseData.SensorModel

/**
 * Constructor parameter order is load-bearing: createFromParcel passes its reads positionally, so
 * inserting, removing or reordering a property here must be matched in both writeToParcel and
 * createFromParcel. competativeComponent has no SerializedName, so Gson would match it by its
 * property name.
 */
data class GearBoxData(
    @SerializedName("Action") val action: String ="NA",
    @SerializedName("AssetName") val assetName: String ="NA",
    @SerializedName("Brand") val brand: String ="NA",
    @SerializedName("CadImage") val cadImage: String ="NA",
    @SerializedName("CenterDistance") val centerDistance: String ="NA",
    @SerializedName("ComponentID") val componentID: Int = 0,
    @SerializedName("ComponentParameters") val componentParameters: String ="NA",
    @SerializedName("ComponentType") val componentType: Int =0,
    @SerializedName("CreatedOn") val createdOn: String ="NA",
    @SerializedName("Description") val description: String ="NA",
    @SerializedName("DeviceID") val deviceID: Int =0,
    @SerializedName("GearAcquisitionTime") val gearAcquisitionTime: String ="NA",
    @SerializedName("GearBoxID") val gearBoxID: String ="NA",
    @SerializedName("GearBoxImage64File") val gearBoxImage64File: String ="NA",
    @SerializedName("GearBoxImagePath") val gearBoxImagePath:String? = null,
    @SerializedName("Qrcode") val qrcode: String ="NA",
    @SerializedName("GearNamePlatePhoto64File") val gearNamePlatePhoto64File: String ="NA",
    @SerializedName("GearNamePlatePhotoPath") val gearNamePlatePhotoPath:String? = null,
    @SerializedName("Note") val note: String ="",
    @SerializedName("GearPhotopath1") val gearPhotopath1: String? = null,
    @SerializedName("GearPhotopath2") val gearPhotopath2: String? = null,
    @SerializedName("GearType") val gearType: String ="NA",
    @SerializedName("Gear_QrCode") val gear_QrCode: String ="NA",
    @SerializedName("HousingMaterial") val housingMaterial: String ="NA",
    @SerializedName("InputHP") val inputHP: String ="NA",
    @SerializedName("InputRPM") val inputRPM: String ="NA",
    @SerializedName("InputTypeShaft") val inputTypeShaft: String ="NA",
    @SerializedName("IsActive") val isActive: Boolean =false,
    @SerializedName("IsAlternateComponent") val isAlternateComponent: Boolean =false,
    @SerializedName("Model") val model: String ="NA",
    @SerializedName("MotorFrameSize") val motorFrameSize: String ="NA",
    @SerializedName("MotorType") val motorType: String ="NA",
    @SerializedName("OutputHP") val outputHP: String ="NA",
    @SerializedName("OutputShaftSide") val outputShaftSide: String ="NA",
    @SerializedName("OutputStyle") val outputStyle: String ="NA",
    @SerializedName("OutputTorque") val outputTorque: String ="NA",
    @SerializedName("OutputTypeShaft") val outputTypeShaft: String ="NA",
    @SerializedName("PartNo") val partNo: String ="NA",
    @SerializedName("Photo") val photo: String ="NA",
    @SerializedName("PhotoID") val photoID: String ="NA",
    @SerializedName("Ratio") val ratio: String ="NA",
    @SerializedName("ReductionType") val reductionType: String ="NA",
    @SerializedName("RegalAlternateGearboxData") val regalAlternateGearboxData: String ="NA",
    @SerializedName("ReplacementStatusGearBox") val replacementStatusGearBox: Boolean =false,
    @SerializedName("UserID") val userId: Int =0,
    val competativeComponent: competativeComponent? = null,
    @SerializedName("ComponentSensors") val componentSensors: ArrayList<SensorModel> = ArrayList<SensorModel>(),
    @SerializedName("ComponentImages") val componentImages: ArrayList<String> = ArrayList<String>(),
    @SerializedName("Speed") val speed : String ="NA",
    @SerializedName("ComponentName") val componentName : String ="NA",
    @SerializedName("DepartmentName") val departmentName : String ="NA",
    @SerializedName("AssetDescription") val assetDescription : String ="NA",
    @SerializedName("ComponentTypeId") val componentTypeId : Int =1,
    @SerializedName("CustomerID") val customerID : Int =1,
    @SerializedName("Criticality") val criticality : Int =0,
    @SerializedName("AssetTypeId") val assetTypeId : Int =0,
    @SerializedName("SensorID") val sensorID: String ="NA",
    @SerializedName("AssetID") val assetID : Int =0,
    @SerializedName("InstDate") val instDate : String ="NA",
    @SerializedName("MacId") val macId : String ="NA",
    @SerializedName("SensorDesc") val sensorDesc : String ="NA",
    @SerializedName("AssetType") val assetType : String ="NA",
    @SerializedName("ERPNumber") val eRPNumber : String ="NA",
    @SerializedName("AssetDesc") val assetDesc : String ="NA",
    @SerializedName("AssetLocation") val assetLocation : String ="NA",
    @SerializedName("Section") val section : String ="NA",
    @SerializedName("CreatedBy") val createdBy : String ="NA",
    @SerializedName("Lat") val lat : Double =0.0,
    @SerializedName("Lng") val lng : Double =0.0,
    @SerializedName("MotorBrand") val motorBrand : String ="NA",
    @SerializedName("GearBoxBrand") val gearBoxBrand : String ="NA",
    @SerializedName("EquipmentPhotoPath") val equipmentPhotoPath : String ="NA",
    @SerializedName("NamePlatePhotoPath") val namePlatePhotoPath : String ="NA",
    @SerializedName("Qr_Code") val qr_Code : String ="NA",
    @SerializedName("MotorID") val motorID : Int =0,
    @SerializedName("SiteID") val siteID : Int =0,
    @SerializedName("DepartmentID") val departmentID : Int =0,
    @SerializedName("ProductTypeId") val productTypeId : Int =0,
    @SerializedName("ProductTypeName") val productTypeName : String ="NA",
    @SerializedName("Components") val components : ArrayList<ComponentModel> = ArrayList<ComponentModel>(),
    @SerializedName("GearBoxData") val gearBoxData : String ="NA",
    @SerializedName("GearBoxDatas") val gearBoxDatas : String ="NA",
    @SerializedName("MotorData") val motorData : String ="NA",
    @SerializedName("MotorDatas") val motorDatas : String ="NA",
    @SerializedName("SerialNos") val serialNos : String ="NA",
    @SerializedName("DeactivateGearBox") val deactivateGearBox : String ="NA",
    @SerializedName("DeactivateMotor") val deactivateMotor : String ="NA",
    @SerializedName("CustomerName") val customerName : String ="NA",
    @SerializedName("SiteName") val siteName : String ="NA",
    @SerializedName("AssetAcquisitionTime") val assetAcquisitionTime : Int =0,
    @SerializedName("Photopath1") val photopath1 : String ="NA",
    @SerializedName("Photopath2") val photopath2: String ="NA",
    @SerializedName("AssetImages") val assetImages : List<String> = ArrayList<String>(),
    @SerializedName("AssetImages64") val assetImages64 : String ="NA",
    @SerializedName("AssetCriticality") val assetCriticality : Int =0,
    @SerializedName("AssetImprovementGoal") val assetImprovementGoal : Int =0,
    @SerializedName("ComponentQuantity") val componentQuantity : Int =0,
    @SerializedName("AssetImpGoalNote") val assetImpGoalNote : String ="NA",
    @SerializedName("AssetTypeName") val assetTypeName : String ="NA"
):Parcelable {

    // Returns 0 because this object declares no special contents such as file descriptors.
    override fun describeContents(): Int = 0
    // The write sequence is the parcel's only format: there are no keys or tags, so each value is
    // found purely by position when createFromParcel reads it back.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
        parcel.writeString(assetName)
        parcel.writeString(brand)
        parcel.writeString(cadImage)
        parcel.writeString(centerDistance)
        // Ints and strings are interleaved exactly as in the constructor, so the reader must use
        // readInt here and not readString, or every later field shifts.
        parcel.writeInt(componentID)
        parcel.writeString(componentParameters)
        parcel.writeInt(componentType)
        parcel.writeString(createdOn)
        parcel.writeString(description)
        parcel.writeInt(deviceID)
        parcel.writeString(gearAcquisitionTime)
        parcel.writeString(gearBoxID)
        parcel.writeString(gearBoxImage64File)
        // One of the nullable paths: writeString accepts null and the reader reads this slot
        // without !!, so a null path round-trips as null.
        parcel.writeString(gearBoxImagePath)
        parcel.writeString(qrcode)
        parcel.writeString(gearNamePlatePhoto64File)
        // Nullable like gearBoxImagePath, so it is read back without !! as well.
        parcel.writeString(gearNamePlatePhotoPath)
        parcel.writeString(note)
        // gearPhotopath1 and gearPhotopath2 are both nullable and are read without !!, so null
        // survives the round trip.
        parcel.writeString(gearPhotopath1)
        parcel.writeString(gearPhotopath2)
        parcel.writeString(gearType)
        parcel.writeString(gear_QrCode)
        parcel.writeString(housingMaterial)
        parcel.writeString(inputHP)
        parcel.writeString(inputRPM)
        parcel.writeString(inputTypeShaft)
        // Booleans are stored as ints and decoded with != 0, so true is written as 1 and read back
        // as true, while false is written as 0 and read back as false.
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeInt(if (isAlternateComponent) 1 else 0)
        parcel.writeString(model)
        parcel.writeString(motorFrameSize)
        parcel.writeString(motorType)
        parcel.writeString(outputHP)
        parcel.writeString(outputShaftSide)
        parcel.writeString(outputStyle)
        parcel.writeString(outputTorque)
        parcel.writeString(outputTypeShaft)
        parcel.writeString(partNo)
        parcel.writeString(photo)
        parcel.writeString(photoID)
        parcel.writeString(ratio)
        parcel.writeString(reductionType)
        parcel.writeString(regalAlternateGearboxData)
        // Same 1/0 encoding as isActive, read back with != 0.
        parcel.writeInt(if (replacementStatusGearBox) 1 else 0)
        parcel.writeInt(userId)
        // A presence flag comes before the optional object, so the reader knows whether to call
        // the nested CREATOR. With the value null, only the 0 is written and nothing follows for
        // this field.
        if (competativeComponent != null) {
            parcel.writeInt(1)
            // Passes flags 0 rather than the caller's flags, so nested writes never see
            // PARCELABLE_WRITE_RETURN_VALUE.
            competativeComponent.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // A count comes before the elements so the reader knows how many sensors to read. For two
        // sensors the stream holds 2, then sensor one's fields, then sensor two's fields.
        parcel.writeInt(componentSensors.size)
        for (sensor in componentSensors) {
            sensor.writeToParcel(parcel, 0)
        }
        // Strings are prefixed with a count as well. For ["a","b"] the stream holds 2, "a", "b".
        // Each element is read back with !!, so elements are expected to be non-null.
        parcel.writeInt(componentImages.size)
        for (image in componentImages) {
            parcel.writeString(image)
        }
        // The plain fields resume right after the last image string, so the list loop must finish
        // before speed is written.
        parcel.writeString(speed)
        parcel.writeString(componentName)
        parcel.writeString(departmentName)
        parcel.writeString(assetDescription)
        parcel.writeInt(componentTypeId)
        parcel.writeInt(customerID)
        parcel.writeInt(criticality)
        parcel.writeInt(assetTypeId)
        parcel.writeString(sensorID)
        parcel.writeInt(assetID)
        parcel.writeString(instDate)
        parcel.writeString(macId)
        parcel.writeString(sensorDesc)
        parcel.writeString(assetType)
        parcel.writeString(eRPNumber)
        parcel.writeString(assetDesc)
        parcel.writeString(assetLocation)
        parcel.writeString(section)
        parcel.writeString(createdBy)
        // lat and lng take one double each and are read with readDouble at the same positions.
        parcel.writeDouble(lat)
        parcel.writeDouble(lng)
        parcel.writeString(motorBrand)
        parcel.writeString(gearBoxBrand)
        parcel.writeString(equipmentPhotoPath)
        parcel.writeString(namePlatePhotoPath)
        parcel.writeString(qr_Code)
        parcel.writeInt(motorID)
        parcel.writeInt(siteID)
        parcel.writeInt(departmentID)
        parcel.writeInt(productTypeId)
        parcel.writeString(productTypeName)
        // Each ComponentModel writes its own fields inline after this count, so its write and read
        // code must consume matching amounts.
        parcel.writeInt(components.size)
        for (component in components) {
            component.writeToParcel(parcel, 0)
        }
        // These string fields come after the components list, so the reader must consume every
        // component before reaching them.
        parcel.writeString(gearBoxData)
        parcel.writeString(gearBoxDatas)
        parcel.writeString(motorData)
        parcel.writeString(motorDatas)
        parcel.writeString(serialNos)
        parcel.writeString(deactivateGearBox)
        parcel.writeString(deactivateMotor)
        parcel.writeString(customerName)
        parcel.writeString(siteName)
        // assetAcquisitionTime is an Int, unlike the String gearAcquisitionTime, so it uses
        // writeInt here and readInt in the Creator.
        parcel.writeInt(assetAcquisitionTime)
        parcel.writeString(photopath1)
        parcel.writeString(photopath2)
        // writeStringList writes its own size prefix, or -1 for a null list, so no manual count is
        // added. createStringArrayList reads it back and returns null when the prefix is -1.
        parcel.writeStringList(assetImages)
        parcel.writeString(assetImages64)
        parcel.writeInt(assetCriticality)
        parcel.writeInt(assetImprovementGoal)
        parcel.writeInt(componentQuantity)
        parcel.writeString(assetImpGoalNote)
        // This is the last value written, and createFromParcel's final readString matches it, so
        // nothing else may follow unless a read is added too.
        parcel.writeString(assetTypeName)
    }

    // Rebuilds a GearBoxData from a parcel written by writeToParcel, and produces typed arrays for
    // the framework.
    class Creator : Parcelable.Creator<GearBoxData> {
        /**
         * Kotlin evaluates arguments left to right, so the reads below run in the same order
         * writeToParcel wrote them. Two same-typed reads in the wrong order would silently put
         * values in the wrong properties, and a wrong type would misalign everything after it.
         */
        override fun createFromParcel(parcel: Parcel): GearBoxData {
            // Each readString()!! fills a non-null String property, so a null found in one of
            // those slots throws NullPointerException instead of building the object.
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
                    // Capacity is preset to the written count. A count of 0 gives an empty list
                    // and repeat runs zero times.
                    val sensors = ArrayList<SensorModel>(size)
                    // Each SensorModel reads its fields from the parcel's current position,
                    // leaving the cursor just after it for the next sensor or for the images
                    // count.
                    repeat(size) { sensors.add(SensorModel.CREATOR.createFromParcel(parcel)) }
                    // The run block's last expression becomes the componentSensors argument.
                    sensors
                },
                run {
                    // Reads the count written before the image strings, so exactly that many
                    // strings are consumed next.
                    val size = parcel.readInt()
                    // For a written count of 2, this holds capacity 2, and the loop below then
                    // reads "a" and "b" in order.
                    val images = ArrayList<String>(size)
                    // The !! means a null element in the written list would throw here.
                    repeat(size) { images.add(parcel.readString()!!) }
                    // This list becomes the componentImages argument, and reading resumes at
                    // speed.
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
                    // Reads the count written before the ComponentModel entries, so the loop
                    // consumes exactly that many nested components.
                    val size = parcel.readInt()
                    // Capacity is preset to the written count; a count of 0 gives an empty list.
                    val components = ArrayList<ComponentModel>(size)
                    // ComponentModel.CREATOR advances the cursor past each component's fields, so
                    // the following gearBoxData read starts at the right position.
                    repeat(size) { components.add(ComponentModel.CREATOR.createFromParcel(parcel)) }
                    // This list becomes the components argument.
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
        /**
         * Used by the framework when unparceling arrays of this type; the slots start as null and
         * are filled later.
         */
        override fun newArray(size: Int): Array<GearBoxData?> {
            // arrayOfNulls gives a nullable element type, which matches Array<GearBoxData?>.
            return arrayOfNulls(size)
        }
    }

    // Parcelable lookup expects a static CREATOR on the class, and the companion holds it.
    companion object {
        /**
         * JvmField exposes CREATOR as a real static field instead of a getter, which is what
         * Android's reflective lookup for CREATOR requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GearBoxData> = Creator()
    }
}
