/*
 * Shows EnterpriseResult entries in a RecyclerView, one row per entry. Each row uses the same
 * item_enterprise_list layout as the customer list and shows the entry's customerName. A tap on
 * the name passes the row's position to ItemClick, and the caller indexes its own list with it.
 */
package com.ixnotra.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixnotra.R
import com.ixnotra.ui.home.responseData.EnterpriseResult

import kotlinx.android.synthetic.main.item_enterprise_list.view.*

import java.util.ArrayList

class EnterpriseAdapter(
    private val enterpriseList: ArrayList<EnterpriseResult>,
    private val itemClick: ItemClick
) :
    RecyclerView.Adapter<EnterpriseAdapter.ViewHolder>() {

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
        // The position stays in 0 until getItemCount(), and the list is read directly, so edits to
        // it must be followed by an adapter notification.
        holder.bind(enterpriseList[position], itemClick)
    }

    override fun getItemCount(): Int {
        return enterpriseList.size
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        fun bind(enterpriseList: EnterpriseResult, itemClick: ItemClick) =
            with(itemView) {
                text_home_enterprise_name.text = enterpriseList.customerName
                text_home_enterprise_name.setOnClickListener {
                    // The position is taken at tap time from adapterPosition, so a recycled holder
                    // reports the row it currently shows.
                    itemClick.enterpriseItemClickListener(adapterPosition)
                }
            }
    }

    interface ItemClick {
        fun enterpriseItemClickListener(position: Int)
    }
}
