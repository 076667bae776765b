/*
 * Holds one sensor-type choice parsed from JSON (keys SensortypeName and Sensortypeid) and makes
 * it Parcelable for Android Bundles and Intents.
 */
package com.ixnotra.ui.addComponent.requestData

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class SensorType(
    @SerializedName("SensortypeName") val sensortypeName: String,
    @SerializedName("Sensortypeid") val sensortypeid: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sensortypeName)
        parcel.writeInt(sensortypeid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SensorType> {
        override fun createFromParcel(parcel: Parcel): SensorType {
            // Reads the name and then the id, mirroring writeToParcel; the !! throws if the name
            // slot held a null string.
            return SensorType(
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SensorType?> {
            return arrayOfNulls(size)
        }
    }

}
