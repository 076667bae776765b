/*
 * Lists department names from a list of AddAssetTable rows, using the item_enterprise_list row
 * layout. Tapping a name reports only the row's position through ItemClick, so the caller looks
 * the department up in the same list it passed in.
 */
package com.ixnotra.ui.addasset

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.ixnotra.R
import com.ixnotra.ui.addasset.responseData.AddAssetTable
import java.util.ArrayList

class DepartmentAdapter(private val deptList: ArrayList<AddAssetTable>, private val itemClick: ItemClick) : RecyclerView.Adapter<DepartmentAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(deptList[position], itemClick)
    }

    override fun getItemCount(): Int {
        return deptList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_enterprise_list, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(deptList: AddAssetTable, itemClick: ItemClick) {
            itemView.findViewById<AppCompatTextView>(R.id.text_home_enterprise_name).text =
                deptList.departmentName

                // The listener is reset on every bind and reads adapterPosition at tap time. If
                // the holder is detached, the callback can receive RecyclerView.NO_POSITION.
                itemView.findViewById<AppCompatTextView>(R.id.text_home_enterprise_name).setOnClickListener {
                    itemClick.itemDeptClickListener(adapterPosition)
                }
        }
    }

    /**
     * The callback carries only the position; the caller maps it back to its own department list.
     */
    interface ItemClick{
        fun itemDeptClickListener(position : Int)
    }
}
