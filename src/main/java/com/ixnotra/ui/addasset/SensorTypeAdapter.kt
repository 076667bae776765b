/*
 * Shows sensor types as a list of clickable names and passes the tapped row's position to the
 * caller's ItemClick.
 */
package com.ixnotra.ui.addasset

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixnotra.R
import com.ixnotra.ui.ItemClick
import com.ixnotra.ui.addasset.responseData.SensorType
import kotlinx.android.synthetic.main.item_enterprise_list.view.*
import java.util.ArrayList

/**
 * The list is kept by reference and not copied, so after changing it the caller must call the
 * adapter's notify methods.
 */
class SensorTypeAdapter(
    private val productTypeList: ArrayList<SensorType>,
    private val itemClick: ItemClick
): RecyclerView.Adapter<SensorTypeAdapter.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(productTypeList[position],itemClick)
    }

    override fun getItemCount(): Int {
        return productTypeList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Each row reuses the enterprise list item layout; passing false lets the RecyclerView
        // attach the row itself.
        val adapterLayout = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_enterprise_list, parent, false)

        return ViewHolder(adapterLayout)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(productTypeList: SensorType, itemClick: ItemClick) {
            with(itemView) {
                text_home_enterprise_name.text = productTypeList.sensortypeName
                text_home_enterprise_name.setOnClickListener {
                    // The position is read when the row is tapped, not when it is bound, so it
                    // stays correct after rows move; the caller looks the entry up in the same
                    // list.
                    itemClick.itemClickListener(adapterPosition)
                }
            }
        }
    }
}
