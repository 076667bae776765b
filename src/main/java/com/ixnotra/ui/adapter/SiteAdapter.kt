/*
 * Shows DepartmentTable rows in a RecyclerView. Each row is inflated from the shared
 * item_enterprise_list layout and shows the entry's siteName. A tap on the name calls
 * siteItemClickListener with that row's position, and the caller maps it back into the list it
 * supplied.
 */
package com.ixnotra.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixnotra.R
import com.ixnotra.ui.home.responseData.DepartmentTable

import kotlinx.android.synthetic.main.item_enterprise_list.view.*

import java.util.ArrayList

class SiteAdapter(
    private val enterpriseList: ArrayList<DepartmentTable>,
    private val itemClick: ItemClick
) :
    RecyclerView.Adapter<SiteAdapter.ViewHolder>() {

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
        // The list is indexed live with RecyclerView's position, which stays below
        // enterpriseList.size.
        holder.bind(enterpriseList[position], itemClick)
    }

    override fun getItemCount(): Int {
        return enterpriseList.size
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        fun bind(enterpriseList: DepartmentTable, itemClick: ItemClick) =
            with(itemView) {
                text_home_enterprise_name.text = enterpriseList.siteName
                text_home_enterprise_name.setOnClickListener {
                    // adapterPosition is read at click time, so it reflects the row this holder
                    // now shows, not the one it first bound.
                    itemClick.siteItemClickListener(adapterPosition)
                }
            }
    }

    interface ItemClick {
        fun siteItemClickListener(position: Int)
    }
}
