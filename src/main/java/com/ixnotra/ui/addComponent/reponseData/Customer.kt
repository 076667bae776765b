/*
 * Carries an enterprise's id and name between screens as a Parcelable. The parcel constructor must
 * read the fields in the order writeToParcel writes them, Int then String, or the values shift. A
 * null name read back becomes an empty string.
 */
package com.ixnotra.ui.addComponent.reponseData

import android.os.Parcel
import android.os.Parcelable

/**
 * An enterprise the user may pick in the component wizard.
 */
data class Customer(
    val customerId: Int,
    val customerName: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(customerId)
        parcel.writeString(customerName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Customer> {
        override fun createFromParcel(parcel: Parcel): Customer {
            return Customer(parcel)
        }

        override fun newArray(size: Int): Array<Customer?> {
            return arrayOfNulls(size)
        }
    }
}
