package com.ixnotra.ui

/** A tap on the row at this position of a picker list. */
interface ItemClick {
    fun itemClickListener(position: Int)
}
