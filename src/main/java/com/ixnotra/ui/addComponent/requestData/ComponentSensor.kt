/*
 * Describes one sensor attached to a component, with Gson keys for its JSON fields and a
 * Parcelable form for passing it between Android screens. A secondary constructor and three
 * read-only getters let callers use other names for qrcode, sensorTypeID and isSensorQrCodeScan
 * without storing anything twice. writeToParcel and createFromParcel must list all thirteen fields
 * in the same order and types, so adding a field means editing both.
 */
package com.ixnotra.ui.addComponent.requestData

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class ComponentSensor(
    val id: Int = 0,
    @SerializedName("AssetId") val assetId: Int = 0,
    @SerializedName("ComponentId") val componentId: Int = 0,
    @SerializedName("CreatedBy") val createdBy: Int = 0,
    @SerializedName("GearBoxSerialNumber") val gearBoxSerialNumber: String="",
    @SerializedName("MacId") val macId: String="",
    @SerializedName("MarkedForDeletion") var markedForDeletion: Boolean = false,
    @SerializedName("Qrcode") val qrcode: String="",
    @SerializedName("SensorID") val sensorID: Int = 0,
    @SerializedName("SensorImages") val sensorImages: String="",
    @SerializedName("SensorName") val sensorName: String="",
    @SerializedName("SensorTypeID") val sensorTypeID: Int = 0,
    val isSensorQrCodeScan: Boolean = false
) :Parcelable {

    /** The asset wizard's spelling: qrCodeID is the qrcode, isFromQrCOde the isSensorQrCodeScan. */
    constructor(
        id: Int = 0, createdBy: Int, macId: String, qrCodeID: String, sensorID: Int,
        sensorName: String, sensorTypeId: Int, isFromQrCOde: Boolean
    ) : this(id, createdBy = createdBy, macId = macId, qrcode = qrCodeID, sensorID = sensorID,
        sensorName = sensorName, sensorTypeID = sensorTypeId, isSensorQrCodeScan = isFromQrCOde)

    /**
     * Computed from the stored field on each read, so these always match qrcode, sensorTypeID and
     * isSensorQrCodeScan; data-class equals, hashCode and copy see only the primary-constructor
     * fields.
     */
    val qrCodeID: String get() = qrcode
    val sensorTypeId: Int get() = sensorTypeID
    val isFromQrCOde: Boolean get() = isSensorQrCodeScan

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(assetId)
        parcel.writeInt(componentId)
        parcel.writeInt(createdBy)
        parcel.writeString(gearBoxSerialNumber)
        parcel.writeString(macId)
        // Booleans are written as ints, 1 for true and 0 for false; createFromParcel turns any
        // nonzero int back into true.
        parcel.writeInt(if (markedForDeletion) 1 else 0)
        parcel.writeString(qrcode)
        parcel.writeInt(sensorID)
        parcel.writeString(sensorImages)
        parcel.writeString(sensorName)
        parcel.writeInt(sensorTypeID)
        parcel.writeInt(if (isSensorQrCodeScan) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ComponentSensor> {
        override fun createFromParcel(parcel: Parcel): ComponentSensor {
            // Arguments are positional, so this list must follow the write order exactly; swapping
            // two Int reads would still compile yet put, say, the assetId value into componentId.
            return ComponentSensor(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ComponentSensor?> {
            return arrayOfNulls(size)
        }
    }

}
