package com.ixnotra.ui.assetDetails.responseData

import android.os.Parcel
import android.os.Parcelable

data class ComponentModel(
    val Action: String,
    val AssetDescription: String,
    val AssetType: String,
    val AssetTypeId: Int,
    val Brand: String,
    val ComponentID: Int,
    val ComponentImages: String,
    val ComponentImages64: String,
    val ComponentName: String,
    val ComponentParameters: String,
    val ComponentQuantity: Int,
    val ComponentType: String,
    val ComponentTypeId: Int,
    val CreatedBy: Int,
    val CreatedOn: String,
    val Criticality: Int,
    val CustomerID: Int,
    val DepartmentName: String,
    val Description: String,
    val DeviceID: Int,
    val ERPNumber: String,
    val ImagePath: String,
    val InstDate: String,
    val Interchange: String,
    val IsActive: Boolean,
    val IsAlternateComponent: Boolean,
    val Model: String,
    val Nomenclature: String,
    val Note: String,
    val PartNo: String,
    val Pitch: String,
    val Qrcode: String,
    val SensorDesc: String,
    val SensorID: String,
    val Speed: Int,
    val StoreLocation: String,
    val Thickness: String,
    val Width: Int,
    val componentAcquisitionTime: String,
    val ComponentSensors: ArrayList<SensorModel> = arrayListOf()
    ):Parcelable{
    /**
     * Every String is read with !!, so a misaligned read that lands on a null string throws a
     * NullPointerException instead of yielding a value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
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
        parcel.readInt(),
        parcel.readString()!!,
        // sensors are written as a count followed by each entry
        parcel.readInt().let { size ->
            ArrayList<SensorModel>(size).apply {
                // Each sensor is rebuilt by SensorModel's own CREATOR, so
                // SensorModel.writeToParcel and its reader must stay symmetric too.
                repeat(size) { add(SensorModel.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    /**
     * Field order here is the wire format: the parcel constructor reads values back positionally,
     * so adding, removing or reordering a field must change both places identically, or every
     * later read shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Action)
        parcel.writeString(AssetDescription)
        parcel.writeString(AssetType)
        parcel.writeInt(AssetTypeId)
        parcel.writeString(Brand)
        parcel.writeInt(ComponentID)
        parcel.writeString(ComponentImages)
        parcel.writeString(ComponentImages64)
        parcel.writeString(ComponentName)
        parcel.writeString(ComponentParameters)
        parcel.writeInt(ComponentQuantity)
        parcel.writeString(ComponentType)
        parcel.writeInt(ComponentTypeId)
        parcel.writeInt(CreatedBy)
        parcel.writeString(CreatedOn)
        parcel.writeInt(Criticality)
        parcel.writeInt(CustomerID)
        parcel.writeString(DepartmentName)
        parcel.writeString(Description)
        parcel.writeInt(DeviceID)
        parcel.writeString(ERPNumber)
        parcel.writeString(ImagePath)
        parcel.writeString(InstDate)
        parcel.writeString(Interchange)
        // Booleans travel as ints, 1 for true and 0 for false. The reader treats any nonzero value
        // as true.
        parcel.writeInt(if (IsActive) 1 else 0)
        parcel.writeInt(if (IsAlternateComponent) 1 else 0)
        parcel.writeString(Model)
        parcel.writeString(Nomenclature)
        parcel.writeString(Note)
        parcel.writeString(PartNo)
        parcel.writeString(Pitch)
        parcel.writeString(Qrcode)
        parcel.writeString(SensorDesc)
        parcel.writeString(SensorID)
        parcel.writeInt(Speed)
        parcel.writeString(StoreLocation)
        parcel.writeString(Thickness)
        parcel.writeInt(Width)
        parcel.writeString(componentAcquisitionTime)
        // The count goes first so the reader can size the list and loop exactly that many times.
        // An empty list writes just 0.
        parcel.writeInt(ComponentSensors.size)
        for (item in ComponentSensors){
            item.writeToParcel(parcel,0)
        }
    }

    /**
     * Zero means no file descriptors are carried in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ComponentModel> {
        override fun createFromParcel(parcel: Parcel): ComponentModel {
            return ComponentModel(parcel)
        }

        /**
         * Slots start null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<ComponentModel?> {
            return arrayOfNulls(size)
        }
    }

}
