/*
 * Lists dynamic parameter drop-down options by their value text and passes the tapped row's
 * position to the caller's ItemClick, which finds the option in the same list.
 */
package com.ixnotra.ui.addasset.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixnotra.R
import com.ixnotra.ui.ItemClick
import com.ixnotra.ui.addasset.responseData.DynamicParametersDropdown
import kotlinx.android.synthetic.main.item_enterprise_list.view.*
import java.util.ArrayList

/**
 * The list is used directly and not copied, so edits to it appear only after a notify call.
 */
class DynamicDropDownAdapter(
    private val productTypeList: ArrayList<DynamicParametersDropdown>,
    private val itemClick: ItemClick
): RecyclerView.Adapter<DynamicDropDownAdapter.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(productTypeList[position],itemClick)
    }

    override fun getItemCount(): Int {
        return productTypeList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val adapterLayout = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_enterprise_list, parent, false)

        return ViewHolder(adapterLayout)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The parameter named productTypeList holds one option, and its value field is the text
         * the user sees.
         */
        fun bind(productTypeList: DynamicParametersDropdown, itemClick: ItemClick) {
            with(itemView) {
                text_home_enterprise_name.text = productTypeList.value
                // The position is taken at click time, so a tap made after rows shift still maps
                // to the right entry.
                text_home_enterprise_name.setOnClickListener { itemClick.itemClickListener(adapterPosition) }
            }
        }
    }
}
