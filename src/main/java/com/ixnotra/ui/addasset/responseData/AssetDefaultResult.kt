/*
 * Holds a user id, four lists of dropdown-style items and one AssetData, and flattens them into an
 * Android Parcel so the whole result can be passed as one value. Constructor defaults give empty
 * lists and a fresh AssetData() when those arguments are omitted, and only the asset field is
 * renamed for Gson, to the Asset key. writeToParcel and CREATOR.createFromParcel must agree on one
 * fixed sequence: userId, then each list in declaration order, then the asset. Each item is read
 * through its own class's creator, so those classes' write and read orders must also match.
 */
package com.ixnotra.ui.addasset.responseData

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class AssetDefaultResult(
        val userId: Int,
        val assetTypes: ArrayList<ProductType> = arrayListOf(),
        val assetCriticality: ArrayList<CommonDropDown> = arrayListOf(),
        val sensorType: ArrayList<SensorType> = arrayListOf(),
        val improvementGoal: ArrayList<CommonDropDown> = arrayListOf(),
        @SerializedName("Asset") val asset: AssetData = AssetData()
) : Parcelable {

    /**
     * Writes an int count before each list so the reader knows how many items follow; for example,
     * two asset types are written as 2 and then both items.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        parcel.writeInt(assetTypes.size)
        assetTypes.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(assetCriticality.size)
        assetCriticality.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(sensorType.size)
        sensorType.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(improvementGoal.size)
        improvementGoal.forEach {
            it.writeToParcel(parcel, 0)
        }
        // The asset is written last with no count in front, because the reader expects exactly one
        // AssetData.
        asset.writeToParcel(parcel, 0)
    }

    /**
     * Nothing here writes file descriptors, so the contents flag stays 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AssetDefaultResult> {
        override fun createFromParcel(parcel: Parcel): AssetDefaultResult {
            // Named arguments are evaluated in source order, which mirrors the write order;
            // reordering them would read the stream at the wrong offsets.
            return AssetDefaultResult(
                    userId = parcel.readInt(),
                    // each list is written as its size followed by its items
                    assetTypes = parcel.readInt().let { count ->
                        ArrayList<ProductType>(count).run {
                            // The list is pre-sized to count, and a count of 0 reads no items and
                            // yields an empty list.
                            repeat(count) {
                                this.add(ProductType.CREATOR.createFromParcel(parcel))
                            }
                            this
                        }
                    },
                    assetCriticality = parcel.readInt().let { count ->
                        ArrayList<CommonDropDown>(count).run {
                            repeat(count) {
                                this.add(CommonDropDown.CREATOR.createFromParcel(parcel))
                            }
                            this
                        }
                    },
                    sensorType = parcel.readInt().let { count ->
                        ArrayList<SensorType>(count).run {
                            repeat(count) {
                                this.add(SensorType.CREATOR.createFromParcel(parcel))
                            }
                            this
                        }
                    },
                    improvementGoal = parcel.readInt().let { count ->
                        ArrayList<CommonDropDown>(count).run {
                            repeat(count) {
                                this.add(CommonDropDown.CREATOR.createFromParcel(parcel))
                            }
                            this
                        }
                    },
                    asset = AssetData.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * The framework fills the slots later, so they all start as null.
         */
        override fun newArray(size: Int): Array<AssetDefaultResult?> {
            return arrayOfNulls(size)
        }
    }
}
