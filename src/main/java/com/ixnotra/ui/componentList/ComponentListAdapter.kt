/*
 * Shows a list of components, each row with two texts and one image, and reports row clicks to the
 * host. The adapter keeps a reference to the list it is given, so the owner can change that list
 * in place and then notify the adapter. A click reports only the row position through ItemClick,
 * and the owner looks the item up itself.
 */
package com.ixnotra.ui.componentList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixnotra.R
import com.ixnotra.ui.assetDetails.responseData.ComponentListResponse
import com.ixnotra.ui.zoominimageview.ZoomInImageView

class ComponentListAdapter(
    private var componentList: ArrayList<ComponentListResponse>,
    private val itemClick: ItemClick,
) :
    RecyclerView.Adapter<ComponentListAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_component_list, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return componentList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(componentList[position], itemClick)
    }

    interface ItemClick {
        fun deviceItemClickListener(position: Int)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The description view gets the brand and the brand view gets the component name, each
         * falling back to "NA" when null.
         */
        fun bind(componentList: ComponentListResponse, itemClick: ItemClick) {
            val textDescription: AppCompatTextView =
                itemView.findViewById(R.id.text_component_description)
            textDescription.text =
                componentList.brand ?: "NA"
            val componentImage = itemView.findViewById<ZoomInImageView>(R.id.image_component_list)
            val textBrand: AppCompatTextView = itemView.findViewById(R.id.text_component_brand)
            textBrand.text = componentList.componentName ?: "NA"
            val listImage = componentList.componentImages
            if (listImage != null && listImage.size > 0) {
                // Only the first image is loaded, and the placeholder shows while it loads.
                Glide.with(itemView.context).load(listImage[0]).placeholder(R.drawable.ic_placeholder).into(componentImage)
            } else {
                // Rows are recycled, so any pending load for this view is cleared before the
                // placeholder is set; otherwise a load started for an earlier item could still
                // land in this row.
                Glide.with(itemView.context).clear(componentImage)
                componentImage.setImageResource(R.drawable.ic_placeholder)
            }
            // Reads adapterPosition at click time instead of keeping the bind-time position, so
            // the index follows later changes to the list.
            itemView.setOnClickListener { itemClick.deviceItemClickListener(adapterPosition) }
        }
    }

}
