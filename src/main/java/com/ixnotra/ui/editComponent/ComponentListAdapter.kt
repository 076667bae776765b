/*
 * Shows a RecyclerView row for each ComponentList entry, with its componentTypeName as the row
 * text. onCreateViewHolder inflates item_enterprise_list. onBindViewHolder passes the entry at
 * that position to ViewHolder.bind. Tapping the name reports the entry's componentTypeID and
 * componentTypeName through the caller's ItemClick.
 */
package com.ixnotra.ui.editComponent

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.ixnotra.R
import com.ixnotra.ui.analysis.responeData.ComponentList

class ComponentListAdapter(
    private val componentList: ArrayList<ComponentList>,
    private val itemClick: ItemClick
) : RecyclerView.Adapter<ComponentListAdapter.ViewHolder>() {

    /**
     * The host implements this to receive the id and name of the tapped component.
     */
    interface ItemClick {
        fun itemComponentClickListener(componentId: Int, componentName: String)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(componentList[position], itemClick)
    }

    /**
     * Reads the shared list's size on every call, so changes to the caller's list show up once the
     * adapter is notified.
     */
    override fun getItemCount() = componentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_enterprise_list, parent, false)
        )
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(componentList: ComponentList, itemClick: ItemClick) {
            itemView.findViewById<AppCompatTextView>(R.id.text_home_enterprise_name).text =
                componentList.componentTypeName

            // The listener is set again on every bind, so a recycled row reports its current entry
            // and not an earlier one.
            itemView.findViewById<AppCompatTextView>(R.id.text_home_enterprise_name)
                .setOnClickListener {
                    itemClick.itemComponentClickListener(
                        componentList.componentTypeID,
                        componentList.componentTypeName
                    )
                }
        }
    }
}
