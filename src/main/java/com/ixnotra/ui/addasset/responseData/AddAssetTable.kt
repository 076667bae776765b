/*
 * Holds one site and department record that Gson builds from JSON and that Android can pass
 * between components as a Parcelable. writeToParcel flattens the fields into a Parcel, and the
 * nested Creator rebuilds an instance by reading them back in that same sequence. Both lists must
 * change together whenever a field is added, removed or reordered.
 */
package com.ixnotra.ui.addasset.responseData

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class AddAssetTable(
    @SerializedName("Address") val address: String = "",
    @SerializedName("ContactPersonEmail") val contactPersonEmail: String = "",
    @SerializedName("ContactPersonName") val contactPersonName: String = "",
    @SerializedName("ContactPersonPhone") val contactPersonPhone: String = "",
    @SerializedName("CustomerID") val customerID: Int,
    @SerializedName("Department") var department: Int,
    @SerializedName("DepartmentID") var departmentID: Int,
    @SerializedName("DepartmentName") val departmentName: String = "",
    @SerializedName("EntityType") val entityType: String = "",
    @SerializedName("Latitude") val latitude: Double,
    @SerializedName("Longitude") val longitude: Double,
    @SerializedName("SiteID") val siteID: Int,
    @SerializedName("Status") val status: String = "",
    @SerializedName("TotalDevices") val totalDevices: Int
):Parcelable{

    /**
     * The write order is the wire format, so writing latitude before entityType here would shift
     * every later read in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(contactPersonEmail)
        parcel.writeString(contactPersonName)
        parcel.writeString(contactPersonPhone)
        parcel.writeInt(customerID)
        parcel.writeInt(department)
        parcel.writeInt(departmentID)
        parcel.writeString(departmentName)
        parcel.writeString(entityType)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeInt(siteID)
        parcel.writeString(status)
        parcel.writeInt(totalDevices)
    }

    /**
     * Returns 0 because no field holds a file descriptor, so no special contents flag is set.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddAssetTable> = Creator()
    }

    /**
     * Each readString is followed by !!, so a null string read from the parcel throws instead of
     * producing an instance.
     */
    class Creator : Parcelable.Creator<AddAssetTable> {
        override fun createFromParcel(parcel: Parcel): AddAssetTable {
            // Fields are read in the same order writeToParcel writes them
            return AddAssetTable(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        /**
         * Supplies a null-filled array of the requested size for unparcelling arrays of this type.
         */
        override fun newArray(size: Int): Array<AddAssetTable?> {
            return arrayOfNulls(size)
        }
    }
}
