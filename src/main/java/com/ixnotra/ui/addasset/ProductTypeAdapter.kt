/*
 * Lists ProductType entries by their assetTypeName, reusing the item_enterprise_list row layout
 * that the department list also uses. Taps go to the shared com.ixnotra.ui.ItemClick interface,
 * not to DepartmentAdapter's nested one, and report only the row position. The caller uses that
 * position to index the productTypeList it supplied.
 */
package com.ixnotra.ui.addasset

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.ixnotra.R
import com.ixnotra.ui.ItemClick
import com.ixnotra.ui.addasset.responseData.ProductType
import java.util.ArrayList

class ProductTypeAdapter(private val productTypeList: ArrayList<ProductType>, private val itemClick : ItemClick) : RecyclerView.Adapter<ProductTypeAdapter.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(productTypeList[position], itemClick)
    }

    override fun getItemCount(): Int {
        return productTypeList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_enterprise_list, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(productTypeList: ProductType, itemClick: ItemClick) {
            itemView.findViewById<AppCompatTextView>(R.id.text_home_enterprise_name).text =
                productTypeList.assetTypeName

            // The position is read when tapped, not when bound, so it stays correct after
            // recycling. It can be RecyclerView.NO_POSITION if the holder is detached.
            itemView.findViewById<AppCompatTextView>(R.id.text_home_enterprise_name).setOnClickListener {
                itemClick.itemClickListener(adapterPosition)
            }
        }
    }
}
