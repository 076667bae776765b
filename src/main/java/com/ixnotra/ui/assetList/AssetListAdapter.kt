/*
 * Shows a list of AssetTable rows in a RecyclerView, each row inflated from the enterprise-list
 * item layout with two of its views hidden and the device name filled in. The adapter reads rows
 * straight from the list it holds, and updateList swaps that list for a new one. Taps on a row's
 * name text are passed to the ItemClick callback given at construction, along with that row's
 * device ID and name.
 */
package com.ixnotra.ui.assetList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.ixnotra.R
import com.ixnotra.ui.assetList.responseData.AssetTable

class AssetListAdapter(private var assetList: ArrayList<AssetTable>, private val itemClick: ItemClick) :
    RecyclerView.Adapter<AssetListAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(assetList[position], itemClick)
    }

    override fun getItemCount(): Int {
        return assetList.size // Return the total count of items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_enterprise_list, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(assetList: AssetTable, itemClick: ItemClick) {
            // INVISIBLE hides this view but keeps its space in the row, while GONE below takes the
            // sensor view out of the layout entirely.
            itemView.findViewById<View>(R.id.view_enterprise_list).visibility =
                View.INVISIBLE

            itemView.findViewById<View>(R.id.sensor_view).visibility =
                View.GONE
            itemView.findViewById<AppCompatTextView>(R.id.text_home_enterprise_name).text =
                assetList.deviceName

            // Only the name text reacts to taps, not the whole row; the lambda captures the item
            // bound here, so a recycled holder reports whichever item it was last bound to.
            itemView.findViewById<AppCompatTextView>(R.id.text_home_enterprise_name)
                .setOnClickListener {
                    itemClick.deviceItemClickListener(assetList.deviceID, assetList.deviceName)
                }
        }
    }

    fun updateList(list: ArrayList<AssetTable>) {
        this.assetList = list
        // No per-item diff is computed, so every visible row is rebound after a swap.
        notifyDataSetChanged() // Notify the adapter that the data has changed
    }

    interface ItemClick {
        fun deviceItemClickListener(deviceId: Int, deviceName: String)

    }
}
