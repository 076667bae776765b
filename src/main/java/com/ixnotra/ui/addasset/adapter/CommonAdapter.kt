/*
 * Shows generic drop-down entries by name and passes the tapped row's position to the caller's
 * ItemClick. The adapter only displays the entries. To pick a value, the listener must look the
 * entry up in the same list by that position.
 */
package com.ixnotra.ui.addasset.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixnotra.R
import com.ixnotra.ui.ItemClick
import com.ixnotra.ui.addasset.responseData.CommonDropDown
import kotlinx.android.synthetic.main.item_enterprise_list.view.*
import java.util.ArrayList

/**
 * The list is used directly and not copied, so changes to it show only after a notify call.
 */
class CommonAdapter(
    private val assetComponentList: ArrayList<CommonDropDown>,
    private val itemClick: ItemClick
):
    RecyclerView.Adapter<CommonAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(assetComponentList[position],itemClick)
    }

    override fun getItemCount(): Int {
        return assetComponentList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val adapterLayout = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_enterprise_list, parent, false)

        return ViewHolder(adapterLayout)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(mlist: CommonDropDown, itemClick: ItemClick) {
            with(itemView) {
                text_home_enterprise_name.text = mlist.name

                // Only the name text is clickable, not the whole row, and the position is read at
                // tap time.
                text_home_enterprise_name.setOnClickListener { itemClick.itemClickListener(adapterPosition) }
            }
        }
    }
}
