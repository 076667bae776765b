/*
 * Lists ComponentSubValues entries in the shared row layout, choosing which name field to display
 * from a typeId fixed when the adapter is built. Every row in one adapter uses the same field, and
 * taps report the row index through ItemClick.
 */
package com.ixnotra.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixnotra.R
import com.ixnotra.ui.ItemClick
import com.ixnotra.ui.addComponent.reponseData.ComponentSubValues
import kotlinx.android.synthetic.main.item_enterprise_list.view.*

class ComponentSubTypeValueAdapter(
    private val assetComponentList: List<ComponentSubValues>,
    private val typeId: Int,
    private val itemClick: ItemClick
) : RecyclerView.Adapter<ComponentSubTypeValueAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val listAllItem: View = inflater.inflate(R.layout.item_enterprise_list, parent, false)
        return ViewHolder(listAllItem)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mlist = assetComponentList[position]
        holder.bind(mlist, typeId, itemClick)
    }

    override fun getItemCount(): Int {
        return assetComponentList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * typeId selects the field as follows: 1 locationName, 2 housingName, 3 bearingName, 4
         * locationUseName, 5 conveyorReturnTypeName, 6 typeName. For example, typeId 3 makes every
         * row show its bearingName.
         */
        fun bind(mlist: ComponentSubValues, typeId: Int, itemClick: ItemClick) {

            if (typeId == 1) {
                itemView.text_home_enterprise_name.text = mlist.locationName
            } else if (typeId == 2) {
                itemView.text_home_enterprise_name.text = mlist.housingName
            } else if (typeId == 3) {
                itemView.text_home_enterprise_name.text = mlist.bearingName
            } else if (typeId == 4) {
                itemView.text_home_enterprise_name.text = mlist.locationUseName
            } else if (typeId == 5) {
                itemView.text_home_enterprise_name.text = mlist.conveyorReturnTypeName
            } else if (typeId == 6) {
                itemView.text_home_enterprise_name.text = mlist.typeName
            } else {
                // Any other typeId, such as 0 or 7, shows "-" in every row, but the rows still
                // respond to taps.
                itemView.text_home_enterprise_name.text = "-"
            }

            itemView.text_home_enterprise_name.setOnClickListener {
                // The listener is replaced on each bind, so a recycled row never keeps the
                // callback from an earlier entry.
                itemClick.itemClickListener(adapterPosition)
            }
        }

    }
}
