package com.ixnotra.ui.assetDetails.responseData

import android.os.Parcel
import android.os.Parcelable

data class ComponentListResponse(
    val ComponentID: Int = 0,
    val ComponentParameters: String? = "",
    val ComponentType: String? = "",
    val Description: String? = "NA",
    val ComponentName: String? = "NA",
    val DeviceID: String? = "NA",
    val Brand: String? = "NA",
    val IsActive: String? = "NA",
    val CreatedOn: String? = "NA",
    val Action: String? = "NA",
    val IsAlternateComponent: Boolean = false,
     val Model: String = "NA",
    val PartNo: String = "NA",
    val ComponentTypeId:Int = 1,
    val ComponentImages: ArrayList<String> = arrayListOf(),
    val AssetDescription: String = "",
    val AssetType: String = "",
    val AssetTypeId:Int =0,
    val ComponentImages64:String = "",
    val ComponentQuantity: Int = 0,
    val ComponentSensors: ArrayList<SensorModel> = arrayListOf(),
    val CreatedBy: String = "",
    val Criticality:Int = 0,
    val CustomerID: Int = 0,
    val DepartmentName:String = "",
    val ERPNumber: String = "",
    val ImagePath: String = "",
    val InstDate: String = "",
    val Interchange: String = "",
    val Nomenclature: String = "",
    val Note: String = "",
    val Pitch: String = "",
    val Qrcode: String = "",
    val SensorDesc: String = "",
    val SensorID: String = "",
    val Speed:Int = 0,
    val StoreLocation: String = "",
    val Thickness: String = "",
    val Width:Int = 0,
    val componentAcquisitionTime: String = ""
) : Parcelable {
    /**
     * Reads must follow the exact order and types that writeToParcel writes; one step out of place
     * shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readValue(Int::class.java.classLoader) as Int,
        TODO("ComponentImages")
    ) {
    }

    /**
     * The write order here is the parcel format; a field added here needs a read at the same
     * position in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ComponentID)
        // writeString accepts null and readString gives null back, so the nullable fields survive
        // a round trip unchanged.
        parcel.writeString(ComponentParameters)
        parcel.writeString(ComponentType)
        parcel.writeString(Description)
        parcel.writeString(ComponentName)
        parcel.writeString(DeviceID)
        parcel.writeString(Brand)
        parcel.writeString(IsActive)
        parcel.writeString(CreatedOn)
        parcel.writeString(Action)
        // Stored as 1 or 0; any non-zero byte reads back as true.
        parcel.writeByte(if (IsAlternateComponent) 1 else 0)
        // Model and PartNo are non-null, so the matching readString()!! calls never see null.
        parcel.writeString(Model)
        parcel.writeString(PartNo)
        // writeValue adds a type tag before the int, so this must be read with readValue, not
        // readInt.
        parcel.writeValue(ComponentTypeId)
        parcel.writeString(AssetDescription)
        parcel.writeString(AssetType)
        parcel.writeInt(AssetTypeId)
        parcel.writeString(ComponentImages64)
        parcel.writeInt(ComponentQuantity)
        parcel.writeString(CreatedBy)
        parcel.writeInt(Criticality)
        parcel.writeInt(CustomerID)
        parcel.writeString(DepartmentName)
        parcel.writeString(ERPNumber)
        parcel.writeString(ImagePath)
        parcel.writeString(InstDate)
        parcel.writeString(Interchange)
        parcel.writeString(Nomenclature)
        parcel.writeString(Note)
        parcel.writeString(Pitch)
        parcel.writeString(Qrcode)
        parcel.writeString(SensorDesc)
        parcel.writeString(SensorID)
        parcel.writeInt(Speed)
        parcel.writeString(StoreLocation)
        parcel.writeString(Thickness)
        parcel.writeInt(Width)
        parcel.writeString(componentAcquisitionTime)
    }

    /**
     * No file descriptors are written, so no content flags apply.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up Parcelable.Creator through the static CREATOR field, which this named
     * companion object provides.
     */
    companion object CREATOR : Parcelable.Creator<ComponentListResponse> {
        override fun createFromParcel(parcel: Parcel): ComponentListResponse {
            return ComponentListResponse(parcel)
        }

        override fun newArray(size: Int): Array<ComponentListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
