/*
 * Gson fills this sensor record from the JSON keys named in each SerializedName. The Parcelable
 * code lets Android pass the record between components by writing its fields to a Parcel and
 * rebuilding them. writeToParcel and Creator.createFromParcel must handle the same fields in the
 * same order, because a Parcel carries values by position, not by name.
 */
package com.ixnotra.ui.assetDetails.responseData

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

/**
 * status has no SerializedName, so Gson matches it to the JSON key named status.
 */
data class SensorModel(
    @SerializedName("AssetId") val assetID: Int,
    @SerializedName("ComponentId") val componentID: Int,
    @SerializedName("CreatedBy") val createdBy: Int,
    @SerializedName("CreatedOn") val createdOn: String,
    @SerializedName("GearBoxSerialNumber") val gearBoxSerialNumber: String,
    @SerializedName("LastCommunication") val lastCommunication: String,
    @SerializedName("MacId") val macId: String,
    @SerializedName("MarkedForDeletion") val markedForDeletion: Boolean,
    @SerializedName("Qrcode") val qrCode: String,
    @SerializedName("SensorID") val sensorID: Int,
    @SerializedName("SensorImages") val sensorImages: String,
    @SerializedName("SensorName") val sensorName: String,
    @SerializedName("SensorTypeID") val sensorTypeID: Int,
    @SerializedName("SensorTypeName") val sensortypeName: String,
    val status: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(assetID)
        parcel.writeInt(componentID)
        parcel.writeInt(createdBy)
        parcel.writeString(createdOn)
        parcel.writeString(gearBoxSerialNumber)
        parcel.writeString(lastCommunication)
        parcel.writeString(macId)
        // Booleans go out as the ints 1 or 0; for example, markedForDeletion true writes 1, and
        // the reader turns that back into true through != 0.
        parcel.writeInt(if (markedForDeletion) 1 else 0)
        parcel.writeString(qrCode)
        parcel.writeInt(sensorID)
        parcel.writeString(sensorImages)
        parcel.writeString(sensorName)
        parcel.writeInt(sensorTypeID)
        parcel.writeString(sensortypeName)
        parcel.writeInt(if (status) 1 else 0)
    }

    /**
     * Returning 0 declares that the flattened form holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SensorModel> {
        /**
         * Reads values in exactly the order writeToParcel wrote them, so swapping two readString
         * calls would put, for instance, createdOn into gearBoxSerialNumber.
         */
        override fun createFromParcel(parcel: Parcel): SensorModel {
            return SensorModel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SensorModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by that name when
         * unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SensorModel> = Creator()
    }
}
