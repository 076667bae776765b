/*
 * Holds one asset component as decoded by Gson from JSON keys named in the annotations, and lets
 * it travel between Android components as a Parcelable. Writing and reading are a matched pair:
 * writeToParcel emits every field in constructor order, and the Parcel constructor reads them back
 * in exactly that sequence. Booleans travel as the ints 1 or 0, and the sensor list travels as its
 * size followed by each SensorModel's own parcel data. Android rebuilds instances through the
 * CREATOR companion, which delegates to the Parcel constructor.
 */
package com.ixnotra.ui.assetDetails.responseData

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

/**
 * All fields except componentSensors are required constructor values. componentAcquisitionTime has
 * no annotation, so Gson can only match it by its Kotlin field name.
 */
data class ComponentModel(
    @SerializedName("Action") val action: String,
    @SerializedName("AssetDescription") val assetDescription: String,
    @SerializedName("AssetType") val assetType: String,
    @SerializedName("AssetTypeId") val assetTypeId: Int,
    @SerializedName("Brand") val brand: String,
    @SerializedName("ComponentID") val componentID: Int,
    @SerializedName("ComponentImages") val componentImages: String,
    @SerializedName("ComponentImages64") val componentImages64: String,
    @SerializedName("ComponentName") val componentName: String,
    @SerializedName("ComponentParameters") val componentParameters: String,
    @SerializedName("ComponentQuantity") val componentQuantity: Int,
    @SerializedName("ComponentType") val componentType: String,
    @SerializedName("ComponentTypeId") val componentTypeID: Int,
    @SerializedName("CreatedBy") val createdBy: Int,
    @SerializedName("CreatedOn") val createdOn: String,
    @SerializedName("Criticality") val criticality: Int,
    @SerializedName("CustomerID") val customerID: Int,
    @SerializedName("DepartmentName") val departmentName: String,
    @SerializedName("Description") val description: String,
    @SerializedName("DeviceID") val deviceID: Int,
    @SerializedName("ERPNumber") val eRPNumber: String,
    @SerializedName("ImagePath") val imagePath: String,
    @SerializedName("InstDate") val instDate: String,
    @SerializedName("Interchange") val interchange: String,
    @SerializedName("IsActive") val isActive: Boolean,
    @SerializedName("IsAlternateComponent") val isAlternateComponent: Boolean,
    @SerializedName("Model") val model: String,
    @SerializedName("Nomenclature") val nomenclature: String,
    @SerializedName("Note") val note: String,
    @SerializedName("PartNo") val partNo: String,
    @SerializedName("Pitch") val pitch: String,
    @SerializedName("Qrcode") val qrCode: String,
    @SerializedName("SensorDesc") val sensorDesc: String,
    @SerializedName("SensorID") val sensorID: String,
    @SerializedName("Speed") val speed: Int,
    @SerializedName("StoreLocation") val storeLocation: String,
    @SerializedName("Thickness") val thickness: String,
    @SerializedName("Width") val width: Int,
    val componentAcquisitionTime: String,
    @SerializedName("ComponentSensors") val componentSensors: ArrayList<SensorModel> = arrayListOf()
    ):Parcelable{
    // Each read must line up with the write at the same position in writeToParcel. Adding,
    // removing or reordering a field on one side without the other shifts every later value. Every
    // string read is asserted with !!, so a null string written out would throw here when the
    // object is rebuilt.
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
                // Each SensorModel consumes its own bytes from the same parcel in turn, so the
                // sensors must be the last thing read. A count of 0 yields an empty list.
                repeat(size) { add(SensorModel.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    // The order here is the contract the Parcel constructor depends on: strings, ints and booleans
    // are written in exactly the order of the constructor parameters.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
        parcel.writeString(assetDescription)
        parcel.writeString(assetType)
        parcel.writeInt(assetTypeId)
        parcel.writeString(brand)
        parcel.writeInt(componentID)
        parcel.writeString(componentImages)
        parcel.writeString(componentImages64)
        parcel.writeString(componentName)
        parcel.writeString(componentParameters)
        parcel.writeInt(componentQuantity)
        parcel.writeString(componentType)
        parcel.writeInt(componentTypeID)
        parcel.writeInt(createdBy)
        parcel.writeString(createdOn)
        parcel.writeInt(criticality)
        parcel.writeInt(customerID)
        parcel.writeString(departmentName)
        parcel.writeString(description)
        parcel.writeInt(deviceID)
        parcel.writeString(eRPNumber)
        parcel.writeString(imagePath)
        parcel.writeString(instDate)
        parcel.writeString(interchange)
        // A Boolean is stored as an int so that the reader's != 0 check restores it. For example,
        // true is written as 1 and read back as true.
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeInt(if (isAlternateComponent) 1 else 0)
        parcel.writeString(model)
        parcel.writeString(nomenclature)
        parcel.writeString(note)
        parcel.writeString(partNo)
        parcel.writeString(pitch)
        parcel.writeString(qrCode)
        parcel.writeString(sensorDesc)
        parcel.writeString(sensorID)
        parcel.writeInt(speed)
        parcel.writeString(storeLocation)
        parcel.writeString(thickness)
        parcel.writeInt(width)
        parcel.writeString(componentAcquisitionTime)
        // The size goes first so the reader knows how many entries follow. For example, with 3
        // sensors this writes 3 and then three sensor payloads back to back.
        parcel.writeInt(componentSensors.size)
        for (item in componentSensors){
            // Each sensor writes into the same parcel directly after the previous one, with flags
            // 0.
            item.writeToParcel(parcel,0)
        }
    }

    // Returning 0 tells Android the parcel carries no special contents such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Android looks up a Parcelable's creator through the static field named CREATOR, so this
    // companion must keep that name.
    companion object CREATOR : Parcelable.Creator<ComponentModel> {
        override fun createFromParcel(parcel: Parcel): ComponentModel {
            return ComponentModel(parcel)
        }

        /**
         * Used when unmarshalling arrays of this type. It returns an array of the requested size
         * with every slot null, to be filled afterward.
         */
        override fun newArray(size: Int): Array<ComponentModel?> {
            return arrayOfNulls(size)
        }
    }

}
