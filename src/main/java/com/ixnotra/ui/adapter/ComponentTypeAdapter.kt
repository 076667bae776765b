/*
 * Lists ComponentType entries by their componentTypeName in the item_enterprise_list row and
 * reports which row was tapped through ItemClick. RecyclerView calls its methods to count, inflate
 * and bind rows.
 */
package com.ixnotra.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixnotra.R
import com.ixnotra.ui.ItemClick
import com.ixnotra.ui.addComponent.reponseData.ComponentType
import kotlinx.android.synthetic.main.item_enterprise_list.view.*

class ComponentTypeAdapter(
    private val assetComponentList: List<ComponentType>,
    private val itemClick: ItemClick
) : RecyclerView.Adapter<ComponentTypeAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val listAllItem: View = inflater.inflate(R.layout.item_enterprise_list, parent, false)
        return ViewHolder(listAllItem)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mlist = assetComponentList[position]
        holder.bind(mlist, itemClick)
    }

    override fun getItemCount(): Int {
        return assetComponentList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(mlist: ComponentType, itemClick: ItemClick) {
            // Only the name is shown; the rest of the ComponentType is not used here.
            itemView.text_home_enterprise_name.text = mlist.componentTypeName
            itemView.text_home_enterprise_name.setOnClickListener {
                // The listener sits on the text view, not on the whole itemView, so only taps on
                // that view are reported.
                itemClick.itemClickListener(adapterPosition)
            }
        }

    }
}
