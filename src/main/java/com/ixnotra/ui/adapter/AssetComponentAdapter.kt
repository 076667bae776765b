/*
 * Shows each AssetComponent's title as one row built from the item_enterprise_list layout and
 * passes taps back through ItemClick as a row index. RecyclerView calls getItemCount to learn how
 * many rows exist, onCreateViewHolder to inflate a row, and onBindViewHolder to fill a recycled
 * row from the list entry at that position.
 */
package com.ixnotra.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixnotra.R
import com.ixnotra.ui.ItemClick
import com.ixnotra.ui.home.responseData.AssetComponent
import kotlinx.android.synthetic.main.item_enterprise_list.view.*

class AssetComponentAdapter(
    private val assetComponentList: ArrayList<AssetComponent>,
    private val itemClick: ItemClick
) : RecyclerView.Adapter<AssetComponentAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches rows itself, but the parent is still
        // passed so the layout parameters from the XML apply.
        val listAllItem: View = inflater.inflate(R.layout.item_enterprise_list, parent, false)
        return ViewHolder(listAllItem)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mlist = assetComponentList[position]
        holder.bind(mlist, itemClick)
    }

    override fun getItemCount(): Int {
        // The adapter reads the list it was given on each call, so if the caller changes that
        // list, the row count follows it.
        return assetComponentList.size
    }

     inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(mlist: AssetComponent, itemClick: ItemClick) {
            itemView.text_home_enterprise_name.text = mlist.title
            itemView.text_home_enterprise_name.setOnClickListener {
                // adapterPosition is read when the tap happens, not when the row is bound, so a
                // recycled or moved row reports its current index; it can be
                // RecyclerView.NO_POSITION (-1) while the row is being removed.
                itemClick.itemClickListener(adapterPosition)
            }
        }

    }
}
