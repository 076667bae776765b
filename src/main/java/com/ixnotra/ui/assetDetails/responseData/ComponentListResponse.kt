/*
 * Holds one component record that Gson fills from JSON keys named by SerializedName, and lets
 * Android pass it between components as a Parcelable. writeToParcel writes every field in
 * constructor order, and the Parcel constructor reads them back in exactly that order, so the two
 * sequences must be edited together. The sensor list travels inside the parcel as a JSON string,
 * not as parcelables. CREATOR rebuilds instances through the Parcel constructor.
 */
package com.ixnotra.ui.assetDetails.responseData

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

import android.os.Parcel
import android.os.Parcelable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use, and
 * keys missing from the JSON keep these defaults. componentAcquisitionTime has no SerializedName,
 * so Gson matches it by its field name.
 */
data class ComponentListResponse(
    @SerializedName("ComponentID") val componentID: Int = 0,
    @SerializedName("ComponentParameters") val componentParameters: String? = "",
    @SerializedName("ComponentType") val componentType: String? = "",
    @SerializedName("Description") val description: String? = "NA",
    @SerializedName("ComponentName") val componentName: String? = "NA",
    @SerializedName("DeviceID") val deviceID: String? = "NA",
    @SerializedName("Brand") val brand: String? = "NA",
    @SerializedName("IsActive") val isActive: String? = "NA",
    @SerializedName("CreatedOn") val createdOn: String? = "NA",
    @SerializedName("Action") val action: String? = "NA",
    @SerializedName("IsAlternateComponent") val isAlternateComponent: Boolean = false,
     @SerializedName("Model") val model: String = "NA",
    @SerializedName("PartNo") val partNo: String = "NA",
    @SerializedName("ComponentTypeId") val componentTypeID:Int = 1,
    @SerializedName("ComponentImages") val componentImages: ArrayList<String> = arrayListOf(),
    @SerializedName("AssetDescription") val assetDescription: String = "",
    @SerializedName("AssetType") val assetType: String = "",
    @SerializedName("AssetTypeId") val assetTypeId:Int =0,
    @SerializedName("ComponentImages64") val componentImages64:String = "",
    @SerializedName("ComponentQuantity") val componentQuantity: Int = 0,
    @SerializedName("ComponentSensors") val componentSensors: ArrayList<SensorModel> = arrayListOf(),
    @SerializedName("CreatedBy") val createdBy: String = "",
    @SerializedName("Criticality") val criticality:Int = 0,
    @SerializedName("CustomerID") val customerID: Int = 0,
    @SerializedName("DepartmentName") val departmentName:String = "",
    @SerializedName("ERPNumber") val eRPNumber: String = "",
    @SerializedName("ImagePath") val imagePath: String = "",
    @SerializedName("InstDate") val instDate: String = "",
    @SerializedName("Interchange") val interchange: String = "",
    @SerializedName("Nomenclature") val nomenclature: String = "",
    @SerializedName("Note") val note: String = "",
    @SerializedName("Pitch") val pitch: String = "",
    @SerializedName("Qrcode") val qrCode: String = "",
    @SerializedName("SensorDesc") val sensorDesc: String = "",
    @SerializedName("SensorID") val sensorID: String = "",
    @SerializedName("Speed") val speed:Int = 0,
    @SerializedName("StoreLocation") val storeLocation: String = "",
    @SerializedName("Thickness") val thickness: String = "",
    @SerializedName("Width") val width:Int = 0,
    val componentAcquisitionTime: String = ""
) : Parcelable {
    // Each read mirrors the write at the same position in writeToParcel; reading out of order
    // silently shifts values into the wrong fields. The first nine strings are nullable and accept
    // a null from readString, while the later strings use !! and need a non-null value to have
    // been written. The sensors are rebuilt by Gson from the JSON string using a TypeToken, so the
    // list keeps its SensorModel element type.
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
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        Gson().fromJson(parcel.readString(), object : TypeToken<ArrayList<SensorModel>>() {}.type),
        parcel.readString()!!,
        parcel.readInt(),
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
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!
    ) {
    }

    // The write order here is the wire format that the Parcel constructor depends on.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(componentID)
        parcel.writeString(componentParameters)
        parcel.writeString(componentType)
        parcel.writeString(description)
        parcel.writeString(componentName)
        parcel.writeString(deviceID)
        parcel.writeString(brand)
        parcel.writeString(isActive)
        parcel.writeString(createdOn)
        parcel.writeString(action)
        // The boolean is stored as a byte of 1 or 0, and the reader treats any nonzero byte as
        // true.
        parcel.writeByte(if (isAlternateComponent) 1 else 0)
        parcel.writeString(model)
        parcel.writeString(partNo)
        // writeValue stores a type tag before the value, unlike writeInt, so it must be paired
        // with the readValue and Int cast used in the constructor.
        parcel.writeValue(componentTypeID)
        parcel.writeStringList(componentImages)
        parcel.writeString(assetDescription)
        parcel.writeString(assetType)
        parcel.writeInt(assetTypeId)
        parcel.writeString(componentImages64)
        parcel.writeInt(componentQuantity)
        // The sensors are written as JSON text, for example an empty list becomes "[]", which Gson
        // reads back as an empty list.
        parcel.writeString(Gson().toJson(componentSensors))
        parcel.writeString(createdBy)
        parcel.writeInt(criticality)
        parcel.writeInt(customerID)
        parcel.writeString(departmentName)
        parcel.writeString(eRPNumber)
        parcel.writeString(imagePath)
        parcel.writeString(instDate)
        parcel.writeString(interchange)
        parcel.writeString(nomenclature)
        parcel.writeString(note)
        parcel.writeString(pitch)
        parcel.writeString(qrCode)
        parcel.writeString(sensorDesc)
        parcel.writeString(sensorID)
        parcel.writeInt(speed)
        parcel.writeString(storeLocation)
        parcel.writeString(thickness)
        parcel.writeInt(width)
        parcel.writeString(componentAcquisitionTime)
    }

    // Returning 0 reports that the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Android looks up the creator through a static field named CREATOR, which the companion
    // object's name supplies.
    companion object CREATOR : Parcelable.Creator<ComponentListResponse> {
        override fun createFromParcel(parcel: Parcel): ComponentListResponse {
            return ComponentListResponse(parcel)
        }

        /**
         * The array is only sized here and filled with nulls; callers populate it afterward.
         */
        override fun newArray(size: Int): Array<ComponentListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
