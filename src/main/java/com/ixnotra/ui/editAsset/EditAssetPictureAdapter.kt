/*
 * Shows an asset's pictures as a grid or list of tiles, where the tile at adapter position 0
 * always acts as an "add image" button and every other tile shows a picture with a remove icon.
 * Each ViewHolder binds its tile from the shared mImageList by position, so the first entry's
 * picture data is never drawn. A tap on the add tile is passed to the host through
 * AdapterCallback. A tap on a remove icon opens a confirmation dialog, and only confirming it
 * deletes the entry from mImageList and tells RecyclerView which positions changed.
 */
package com.ixnotra.ui.editAsset

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixnotra.R
import com.ixnotra.ui.addasset.ItemImage
import com.ixnotra.ui.zoominimageview.ZoomInImageView
import com.ixnotra.utils.gone
import com.ixnotra.utils.visible

/**
 *
 * A RecyclerView adapter for editing the Picture of an asset
 *
 * @param mContext The context.
 * @param mImageList The data source for adapter.
 *
 */

class EditAssetPictureAdapter(
    val adapterCallback: AdapterCallback,
    private val mContext: Context,
    private val mImageList: MutableList<ItemImage>
) : RecyclerView.Adapter<EditAssetPictureAdapter.ViewHolder>() {
    private val layoutInflater: LayoutInflater = LayoutInflater.from(mContext)

    /**
     * Mirrors the list size and is reset after each removal, while getItemCount reads mImageList
     * directly.
     */
    private var mItemCount: Int = mImageList.size

    /**
     * The host implements this to react when the add tile is tapped; removals are handled inside
     * the adapter.
     */
    interface AdapterCallback {
        fun onAddImageClicked()
    }

    inner class ViewHolder(itemView: View) :RecyclerView.ViewHolder(itemView), View.OnClickListener {

        init {

            itemView.findViewById<AppCompatImageView>(R.id.ivRemoveImage).setOnClickListener(this)

            // The first item acts as the "add image" button
            itemView.findViewById<AppCompatImageView>(R.id.ivUserAddImage).setOnClickListener {
                // The listener is set on every holder, and the position is checked at tap time
                // because recycled holders move between positions.
                if (this.adapterPosition == 0)
                    adapterCallback.onAddImageClicked()
            }
        }

        override fun onClick(view: View) {
            if (view.id == R.id.ivRemoveImage) {
                // The position is taken at click time and later used by the dialog, so the entry
                // removed is the one at this position when the icon was tapped.
                val adapterPosition = adapterPosition
                val ivUserImage = itemView.findViewById<ZoomInImageView>(R.id.ivUserImage)
                val ivRemoveImage = itemView.findViewById<AppCompatImageView>(R.id.ivRemoveImage)
                val ivAddImageIcon = itemView.findViewById<AppCompatImageView>(R.id.ivAddImageIcon)

                confirmRemoveImage(adapterPosition, ivUserImage, ivRemoveImage, ivAddImageIcon)
            }
        }

        fun bind(imageData: ItemImage) {

            // Both branches set every view's visibility because a recycled holder may still show
            // the other layout from its last bind.
            if (adapterPosition == 0) {
                itemView.findViewById<ZoomInImageView>(R.id.ivUserImage).gone()

                itemView.findViewById<AppCompatImageView>(R.id.ivUserAddImage).visible()
                itemView.findViewById<AppCompatImageView>(R.id.ivRemoveImage).visibility = View.GONE
                itemView.findViewById<AppCompatImageView>(R.id.ivAddImageIcon).visibility =
                    View.VISIBLE
            } else {

                // An in-memory bitmap is used first; otherwise Glide loads imageData.original
                // asynchronously into the same view.
                if (imageData.bitmap != null) {
                    itemView.findViewById<ZoomInImageView>(R.id.ivUserImage)
                        .setImageBitmap(imageData.bitmap)
                } else {//load the original image with Glide
                    val requestBuilder = Glide.with(itemView.context).load(imageData.original)
                    requestBuilder.into(itemView.findViewById<ZoomInImageView>(R.id.ivUserImage))
                }

                itemView.findViewById<AppCompatImageView>(R.id.ivRemoveImage).visibility =
                    View.VISIBLE
                // INVISIBLE hides the icon but keeps its layout space, unlike GONE.
                itemView.findViewById<AppCompatImageView>(R.id.ivAddImageIcon).visibility =
                    View.INVISIBLE
                itemView.findViewById<AppCompatImageView>(R.id.ivUserAddImage).gone()
                itemView.findViewById<ZoomInImageView>(R.id.ivUserImage).visible()

            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_add_picture, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The item at position 0 is still passed in, but bind ignores its contents there.
        holder.bind(mImageList[position])
    }

    override fun getItemCount(): Int {
        return mImageList.size
    }

    private fun confirmRemoveImage(
        adapterPosition: Int,
        ivUserImage: ImageView,
        ivRemoveImage: ImageView,
        ivAddImageIcon: ImageView
    ) {

        // Cancel has no listener and only closes the dialog, leaving the list unchanged.
        MaterialAlertDialogBuilder(mContext)
            .setPositiveButton(R.string.dialog_remove) { _, _ ->
                mImageList.removeAt(adapterPosition)

                mItemCount = mImageList.size
                try {

                    notifyItemRemoved(adapterPosition)
                    // The count is the new list size, so with four images removing position 2
                    // leaves three and rebinds from position 2 onward, letting shifted tiles pick
                    // their layout from their new position.
                    notifyItemRangeChanged(adapterPosition, itemCount)
                } catch (e: ArrayIndexOutOfBoundsException) {
                    // By this point the list entry is already removed, even when the notify calls
                    // throw.
                    e.printStackTrace()
                }

            }
            .setNegativeButton(R.string.dialog_cancel, null)
            .setCancelable(true)
            .setMessage(R.string.dialog_confirm_remove)
            .show()
    }

}
