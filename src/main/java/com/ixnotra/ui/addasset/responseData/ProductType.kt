/*
 * Holds an asset type id and name from JSON and writes them into a Parcel, which the nested
 * Creator reads back.
 */
package com.ixnotra.ui.addasset.responseData

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class ProductType(
    @SerializedName("AssetTypeId") val assetTypeId: Int = 0,
    @SerializedName("AssetTypeName") val assetTypeName: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order, int then string, must match the read order in createFromParcel.
        parcel.writeInt(assetTypeId)
        parcel.writeString(assetTypeName)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ProductType> {
        override fun createFromParcel(parcel: Parcel): ProductType {
            return ProductType(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ProductType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android looks up a static field named CREATOR, so JvmField exposes this property as one.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ProductType> = Creator()
    }
}
