/*
 * Shows each AssetTable's deviceName as one row of a RecyclerView and reports a tap on that name
 * back through ItemClick with the row's position. onCreateViewHolder inflates
 * item_enterprise_list. onBindViewHolder passes the deptList entry at the given position to
 * ViewHolder.bind. getItemCount keeps the row count equal to deptList's size.
 */
package com.ixnotra.ui.addComponent

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.ixnotra.R
import com.ixnotra.ui.assetList.responseData.AssetTable

class AssetDialogAdapter(
    private val deptList: ArrayList<AssetTable>,
    private val itemClick: ItemClick
) : RecyclerView.Adapter<AssetDialogAdapter.ViewHolder>() {
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(
            deptList: AssetTable,
            itemClick: ItemClick
        ) {
            itemView.findViewById<AppCompatTextView>(R.id.text_home_enterprise_name).text =
                deptList.deviceName
            itemView.findViewById<AppCompatTextView>(R.id.text_home_enterprise_name)
                .setOnClickListener {
                    // adapterPosition is read when the tap happens rather than when the row is
                    // bound, so the index reflects the holder's current position.
                    itemClick.itemAssetClickListener(adapterPosition)
                }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssetDialogAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_enterprise_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: AssetDialogAdapter.ViewHolder, position: Int) {
        val deptItem = deptList[position]
        holder.bind(deptItem, itemClick)
    }

    override fun getItemCount(): Int {
        return deptList.size
    }


    interface ItemClick {
        fun itemAssetClickListener(position: Int)
    }
}
