package com.ixnotra.ui.addComponent.requestData

import android.os.Parcel
import android.os.Parcelable

data class ComponentSensor(
    val id: Int = 0,
    val AssetId: Int = 0,
    val ComponentId: Int = 0,
    val CreatedBy: Int = 0,
    val GearBoxSerialNumber: String="",
    val MacId: String="",
    var MarkedForDeletion: Boolean = false,
    val Qrcode: String="",
    val SensorID: Int = 0,
    val SensorImages: String="",
    val SensorName: String="",
    val SensorTypeID: Int = 0,
    val isSensorQrCodeScan: Boolean = false
) :Parcelable {

    /**
     * This write order is the parcel layout. createFromParcel reads the same thirteen values in
     * this order, so add or move fields on both sides together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(AssetId)
        parcel.writeInt(ComponentId)
        parcel.writeInt(CreatedBy)
        parcel.writeString(GearBoxSerialNumber)
        parcel.writeString(MacId)
        // Booleans are written as ints: 1 for true, 0 for false.
        parcel.writeInt(if (MarkedForDeletion) 1 else 0)
        parcel.writeString(Qrcode)
        parcel.writeInt(SensorID)
        parcel.writeString(SensorImages)
        parcel.writeString(SensorName)
        parcel.writeInt(SensorTypeID)
        parcel.writeInt(if (isSensorQrCodeScan) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ComponentSensor> {
        override fun createFromParcel(parcel: Parcel): ComponentSensor {
            // Any nonzero int is read back as true. The !! on strings holds for parcels written
            // here, because every string field is non-null.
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
