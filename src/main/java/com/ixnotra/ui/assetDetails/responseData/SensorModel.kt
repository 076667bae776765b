package com.ixnotra.ui.assetDetails.responseData

import android.os.Parcel
import android.os.Parcelable

data class SensorModel(
    val AssetId: Int,
    val ComponentId: Int,
    val CreatedBy: Int,
    val CreatedOn: String,
    val GearBoxSerialNumber: String,
    val LastCommunication: String,
    val MacId: String,
    val MarkedForDeletion: Boolean,
    val Qrcode: String,
    val SensorID: Int,
    val SensorImages: String,
    val SensorName: String,
    val SensorTypeID: Int,
    val SensorTypeName: String,
    val status: Boolean
) : Parcelable {

    /**
     * Field order here is the parcel format. createFromParcel reads the same fifteen values in the
     * same order, so adding, removing or moving a field means changing both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(AssetId)
        parcel.writeInt(ComponentId)
        parcel.writeInt(CreatedBy)
        parcel.writeString(CreatedOn)
        parcel.writeString(GearBoxSerialNumber)
        parcel.writeString(LastCommunication)
        parcel.writeString(MacId)
        // Booleans travel as 1 or 0 and are read back as "not 0".
        parcel.writeInt(if (MarkedForDeletion) 1 else 0)
        parcel.writeString(Qrcode)
        parcel.writeInt(SensorID)
        parcel.writeString(SensorImages)
        parcel.writeString(SensorName)
        parcel.writeInt(SensorTypeID)
        parcel.writeString(SensorTypeName)
        parcel.writeInt(if (status) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SensorModel> {
        override fun createFromParcel(parcel: Parcel): SensorModel {
            // Each readString()!! throws if a null string was written.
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
        @JvmField
        val CREATOR: Parcelable.Creator<SensorModel> = Creator()
    }
}
