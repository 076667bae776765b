/*
 * Makes an id and name pair passable through an Android Parcel, written as int then string and
 * read back in that same order.
 */
package com.ixnotra.ui.addComponent.reponseData

import android.os.Parcel
import android.os.Parcelable

data class ImprovementGoal(val id:Int, val name:String):Parcelable{
    /**
     * A null name read from the parcel throws here, since name is non-null.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString()!!
    )

    companion object CREATOR : Parcelable.Creator<ImprovementGoal> {
        override fun createFromParcel(parcel: Parcel): ImprovementGoal {
            return ImprovementGoal(parcel)
        }

        override fun newArray(size: Int): Array<ImprovementGoal?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest){
        writeInt(id)
        writeString(name)
    }

}
