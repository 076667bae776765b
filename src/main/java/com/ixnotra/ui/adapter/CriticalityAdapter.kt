/*
 * Lists ComponentCriticality entries by name in the shared item_enterprise_list row and passes
 * taps to ItemClick as an index into the constructor's list. Rows are inflated once and then
 * rebound as they scroll, so every view value is set again on each bind.
 */
package com.ixnotra.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixnotra.R
import com.ixnotra.ui.ItemClick
import com.ixnotra.ui.addComponent.reponseData.ComponentCriticality
import kotlinx.android.synthetic.main.item_enterprise_list.view.*

class CriticalityAdapter(
    private val assetComponentList: List<ComponentCriticality>,
    private val itemClick: ItemClick
) : RecyclerView.Adapter<CriticalityAdapter.ViewHolder>() {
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
        fun bind(mlist: ComponentCriticality, itemClick: ItemClick) {
            // The synthetic text_home_enterprise_name property looks up the view by id inside this
            // row, so the layout must contain that id.
            itemView.text_home_enterprise_name.text = mlist.name
            itemView.text_home_enterprise_name.setOnClickListener {
                // The index, not the entry, is passed, and it can be RecyclerView.NO_POSITION (-1)
                // if the row is tapped while it is being removed.
                itemClick.itemClickListener(adapterPosition)
            }
        }

    }
}
