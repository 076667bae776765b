/*
 * Shows a read-only, horizontally indifferent list of pictures: each row inflates
 * item_add_picture, and bind loads the ItemImage's original value through Glide into a
 * ZoomInImageView. A progress spinner is shown when a load starts and hidden by whichever Glide
 * callback fires first, success or failure. The adapter reads the supplied list directly for both
 * the count and each bound item.
 */
package com.ixnotra.ui.assetDetails

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ixnotra.R
import com.ixnotra.ui.addasset.ItemImage
import com.ixnotra.ui.zoominimageview.ZoomInImageView
import com.ixnotra.utils.gone
import com.ixnotra.utils.visible

class AssetPictureAdapter(
    private val mContext: Context,
    private val mImageList: List<ItemImage>,
) :
    RecyclerView.Adapter<AssetPictureAdapter.ViewHolder>() {
    private val layoutInflater: LayoutInflater = LayoutInflater.from(mContext)
    private var mItemCount: Int = mImageList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.item_add_picture, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.bind(mImageList[position])
    }

    override fun getItemCount(): Int {
        // The size is read from mImageList on every call, so it always matches the list that
        // onBindViewHolder indexes into.
        return mImageList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {


        init {

            itemView.findViewById<AppCompatImageView>(R.id.ivRemoveImage).setOnClickListener(this)
        }


        fun bind(profilePicPojo: ItemImage) {
            with(itemView) {

                val progress = this.findViewById<ProgressBar>(R.id.progress_image)
                // Shown again on every bind because a recycled holder may still have its spinner
                // hidden from the previous image.
                progress.visible()
                Glide.with(context).load(profilePicPojo.original)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            val progress = findViewById<ProgressBar>(R.id.progress_image)
                            progress.gone()
                            // Returning false lets Glide continue its normal failure handling on
                            // the target instead of treating the event as consumed.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            val progress = findViewById<ProgressBar>(R.id.progress_image)
                            progress.gone()
                            // Returning false lets Glide still place the drawable into the image
                            // view; returning true would leave the view unchanged.
                            return false
                        }

                    })
                    .into(findViewById<ZoomInImageView>(R.id.ivUserImage))
                // The remove and add icons from the shared row layout are hidden, so each row here
                // only displays a picture.
                val deleteIcon = findViewById<AppCompatImageView>(R.id.ivRemoveImage)
                deleteIcon.gone()
                val addIcon = findViewById<AppCompatImageView>(R.id.ivAddImageIcon)
                addIcon.gone()

            }
        }

        override fun onClick(view: View) {
        }
    }


}
