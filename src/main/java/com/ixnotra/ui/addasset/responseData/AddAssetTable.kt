package com.ixnotra.ui.addasset.responseData

import android.os.Parcel
import android.os.Parcelable

data class AddAssetTable(
    val Address: String = "",
    val ContactPersonEmail: String = "",
    val ContactPersonName: String = "",
    val ContactPersonPhone: String = "",
    val CustomerID: Int,
    var Department: Int,
    var DepartmentID: Int,
    val DepartmentName: String = "",
    val EntityType: String = "",
    val Latitude: Double,
    val Longitude: Double,
    val SiteID: Int,
    val Status: String = "",
    val TotalDevices: Int
):Parcelable{

    /**
     * Write order is the wire format: createFromParcel reads positionally, so any reorder or
     * insertion here must be mirrored there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Address)
        parcel.writeString(ContactPersonEmail)
        parcel.writeString(ContactPersonName)
        parcel.writeString(ContactPersonPhone)
        parcel.writeInt(CustomerID)
        // Department and DepartmentID are var; reassigning them changes equals and hashCode.
        parcel.writeInt(Department)
        parcel.writeInt(DepartmentID)
        parcel.writeString(DepartmentName)
        parcel.writeString(EntityType)
        parcel.writeDouble(Latitude)
        parcel.writeDouble(Longitude)
        parcel.writeInt(SiteID)
        parcel.writeString(Status)
        parcel.writeInt(TotalDevices)
    }

    /**
     * Zero: no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddAssetTable> = Creator()
    }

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
         * Slots start null and are filled by the framework.
         */
        override fun newArray(size: Int): Array<AddAssetTable?> {
            return arrayOfNulls(size)
        }
    }
}
