/*
 * Lists ComponentSubType entries by their componentSubListName in the shared item_enterprise_list
 * row layout and forwards taps to ItemClick. It uses the same inflate, bind and count cycle as the
 * other adapters in this package, and the tapped index points into the list passed to the
 * constructor.
 */
package com.ixnotra.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixnotra.R
import com.ixnotra.ui.ItemClick
import com.ixnotra.ui.addComponent.reponseData.ComponentSubType
import kotlinx.android.synthetic.main.item_enterprise_list.view.*

class ComponentSubTypeAdapter(
    private val assetComponentList: List<ComponentSubType>,
    private val itemClick: ItemClick
) : RecyclerView.Adapter<ComponentSubTypeAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val listAllItem: View = inflater.inflate(R.layout.item_enterprise_list, parent, false)
        return ViewHolder(listAllItem)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position comes from RecyclerView and is always below getItemCount, so this index
        // stays within the list.
        val mlist = assetComponentList[position]
        holder.bind(mlist, itemClick)
    }

    override fun getItemCount(): Int {
        return assetComponentList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(mlist: ComponentSubType, itemClick: ItemClick) {
            // The same row view is reused for other entries, so the text is set again on every
            // bind rather than only when the row is created.
            itemView.text_home_enterprise_name.text = mlist.componentSubListName
            itemView.text_home_enterprise_name.setOnClickListener {
                // The callback gets only the index, so the receiver must look up the entry in the
                // same list this adapter holds.
                itemClick.itemClickListener(adapterPosition)
            }
        }

    }
}
