/*
 * Shows a fixed list of interchange products in a RecyclerView and passes the chosen entry's Url
 * to a caller-supplied callback when its order button is tapped. onCreateViewHolder inflates one
 * row. onBindViewHolder then hands the entry at that position and the shared callback to
 * ViewHolder.bind. bind fills the three texts, loads or resets the image, and sets the button
 * listener.
 */
package com.ixnotra.ui.componentDetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixnotra.R
import com.ixnotra.ui.componentDetail.responseData.InterchangeProductList

class InterchangeProductAdapter(
    private val productList: List<InterchangeProductList>,
    private val itemClick: ItemClick
) : RecyclerView.Adapter<InterchangeProductAdapter.ViewHolder>() {

    /**
     * The row is inflated with attachToRoot false because RecyclerView attaches and detaches rows
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_interchange_component, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(
            productList[position], itemClick
        )
    }

    override fun getItemCount(): Int {
        return productList.size
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(
            interchangeData: InterchangeProductList,
            itemClick: ItemClick
        ) {
            itemView.findViewById<AppCompatTextView>(R.id.text_inter_partno).text = interchangeData.partId
            itemView.findViewById<AppCompatTextView>(R.id.text_inter_brand).text = interchangeData.brand
            itemView.findViewById<AppCompatTextView>(R.id.text_inter_desc).text=interchangeData.shortDescription
            // Only the empty string starts no load. The default "NA" is not empty, so it is still
            // passed to Glide as a URL.
            if (interchangeData.imageUrl.isNotEmpty()){
                Glide.with(itemView.context)
                    .load(interchangeData.imageUrl)
                    .placeholder(R.drawable.drawable_image_placeholder)
                    .into(itemView.findViewById<AppCompatImageView>(R.id.image_interchange_comp))
            } else {
                val imageView = itemView.findViewById<AppCompatImageView>(R.id.image_interchange_comp)
                // Clearing the view's Glide request stops a recycled row from later showing an
                // image still loading for an earlier item.
                Glide.with(itemView.context).clear(imageView)
                imageView.setImageResource(R.drawable.drawable_image_placeholder)
            }

            // The listener is replaced on every bind, so a recycled row's button reports the
            // current entry's url, not a previous one.
            itemView.findViewById<Button>(R.id.button_order_now).setOnClickListener {
                itemClick.itemComponentClickListener(
                    interchangeData.url
                )
            }



        }


    }

    /**
     * The caller implements this and receives the entry's Url field.
     */
    interface ItemClick {
        fun itemComponentClickListener(
            webUrl:String
        )
    }

}
