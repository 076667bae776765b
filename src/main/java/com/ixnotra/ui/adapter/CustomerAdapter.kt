/*
 * Shows Customer records in a RecyclerView, one row per entry, each inflated from
 * item_enterprise_list and showing the entry's customerName. A tap on the name sends the row's
 * position to the ItemClick callback, and the caller uses it to look the item up in the same list
 * it passed in.
 */
package com.ixnotra.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixnotra.R
import com.ixnotra.ui.addComponent.reponseData.Customer

import kotlinx.android.synthetic.main.item_enterprise_list.view.*

import java.util.ArrayList

class CustomerAdapter(
    private val enterpriseList: ArrayList<Customer>,
    private val itemClick: ItemClick
) :
    RecyclerView.Adapter<CustomerAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_enterprise_list, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // RecyclerView supplies a position in 0 until getItemCount(). The list is read live, so
        // changes to it appear only after the adapter is notified.
        holder.bind(enterpriseList[position], itemClick)
    }

    override fun getItemCount(): Int {
        return enterpriseList.size
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        fun bind(enterpriseList: Customer, itemClick: ItemClick) =
            with(itemView) {
                text_home_enterprise_name.text = enterpriseList.customerName
                text_home_enterprise_name.setOnClickListener {
                    // adapterPosition is read when the tap happens, not when the row was bound, so
                    // a recycled holder reports the row it shows now.
                    itemClick.enterpriseItemClickListener(adapterPosition)
                }
            }
    }

    interface ItemClick {
        fun enterpriseItemClickListener(position: Int)
    }
}
