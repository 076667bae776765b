/*
 * Holds a sensor type id and name from JSON and writes them into a Parcel, which the nested
 * Creator rebuilds in the same field order.
 */
package com.ixnotra.ui.addasset.responseData

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class SensorType(
    @SerializedName("Sensortypeid") val sensortypeid: Int,
    @SerializedName("SensortypeName") val sensortypeName: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(sensortypeid)
        parcel.writeString(sensortypeName)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SensorType> {
        override fun createFromParcel(parcel: Parcel): SensorType {
            // The !! throws on a null string, but writeToParcel always writes a non-null name, so
            // a parcel it produced reads back intact.
            return SensorType(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SensorType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SensorType> = Creator()
    }
}
