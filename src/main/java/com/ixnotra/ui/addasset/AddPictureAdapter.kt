/*
 * Backs the picture strip of the add-asset screen. Position 0 is always an "add" tile and every
 * later position shows a picture from mImageList with a remove icon. The adapter stores no taps
 * itself; it forwards them to AdapterCallback, either as a request to add an image or as a bitmap
 * to show zoomed. Removing a picture first asks for confirmation in a dialog. It then deletes the
 * entry from the list the caller passed in, which the adapter holds by reference and changes in
 * place, and notifies the RecyclerView.
 */
package com.ixnotra.ui.addasset

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixnotra.R
import com.ixnotra.ui.zoominimageview.ZoomInImageView
import com.ixnotra.utils.gone
import com.ixnotra.utils.visible

class AddPictureAdapter(
    private val adapterCallback: AdapterCallback,
    private val mContext: Context,
    private val mImageList: MutableList<ItemImage>
) : RecyclerView.Adapter<AddPictureAdapter.ViewHolder>() {
    /**
     * Implemented by the host. onAddImageClicked fires only from the tile at position 0.
     * onZoomImageClicked gets either the item's stored bitmap or one drawn from the image
     * currently displayed.
     */
    interface AdapterCallback {
        fun onAddImageClicked()
        fun onZoomImageClicked(bitmap : Bitmap)
    }

    private val layoutInflater = LayoutInflater.from(mContext)
    private var mItemCount = mImageList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(mContext).inflate(R.layout.item_add_picture, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mImageList[position])
    }

    override fun getItemCount(): Int {
        return mImageList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        /**
         * Listeners are attached once per holder and read adapterPosition when tapped, so they
         * follow whatever item the recycled holder is bound to at that moment.
         */
        init {
            itemView.findViewById<AppCompatImageView>(R.id.ivRemoveImage).setOnClickListener(this)
            // The add area only reacts while this holder sits at position 0; bind hides it
            // everywhere else.
            itemView.findViewById<AppCompatImageView>(R.id.ivUserAddImage).setOnClickListener {
                // if first item is clicked
                if (adapterPosition == 0)
                    adapterCallback.onAddImageClicked()
            }
            itemView.findViewById<ZoomInImageView>(R.id.ivUserImage).setOnClickListener {
                // This check skips the add tile and holders no longer attached (NO_POSITION), so
                // the mImageList lookup uses a real picture index.
                if (adapterPosition != 0 && adapterPosition != RecyclerView.NO_POSITION) {
                    val image = mImageList[adapterPosition]
                    if(image.bitmap!=null){
                        adapterCallback.onZoomImageClicked(image.bitmap!!)
                    } else {
                        // With no bitmap in memory, the picture Glide loaded into the view is
                        // turned into a bitmap. If nothing has loaded yet, the tap is ignored.
                        val bitmap = itemView.findViewById<ZoomInImageView>(R.id.ivUserImage).drawable?.toBitmap()
                            ?: return@setOnClickListener
                        adapterCallback.onZoomImageClicked(bitmap)
                    }
                }
            }
        }
        override fun onClick(view: View) {
            // Only the remove icon is routed here through `this`, and holders without a position
            // are ignored.
            if (view.id == R.id.ivRemoveImage && adapterPosition != RecyclerView.NO_POSITION) {
                confirmRemoveImage(adapterPosition)
            }
        }

        fun bind(imageData: ItemImage) {
            // Whether this is the add tile depends on the holder's position, not on the item's
            // content, so the ItemImage at index 0 is never displayed.
            if (adapterPosition != 0) {
                if (imageData.bitmap != null) {
                    itemView.findViewById<ZoomInImageView>(R.id.ivUserImage)
                        .setImageBitmap(imageData.bitmap)
                } else {
                    // Without a bitmap, the picture is loaded asynchronously from the item's
                    // original string.
                    Glide.with(itemView.context)
                        .load(imageData.original)
                        .into(itemView.findViewById<ZoomInImageView>(R.id.ivUserImage))
                }
                // Both branches set the visibility of all four views, so a recycled holder never
                // keeps the add or picture state of its previous item.
                itemView.findViewById<AppCompatImageView>(R.id.ivRemoveImage).visibility =
                    View.VISIBLE
                itemView.findViewById<AppCompatImageView>(R.id.ivAddImageIcon).visibility =
                    View.INVISIBLE
                itemView.findViewById<AppCompatImageView>(R.id.ivUserAddImage).gone()
                itemView.findViewById<ZoomInImageView>(R.id.ivUserImage).visible()
            } else {
                itemView.findViewById<ZoomInImageView>(R.id.ivUserImage).gone()
                itemView.findViewById<AppCompatImageView>(R.id.ivUserAddImage).visible()
                itemView.findViewById<AppCompatImageView>(R.id.ivRemoveImage).visibility =
                    View.GONE
                itemView.findViewById<AppCompatImageView>(R.id.ivAddImageIcon).visibility =
                    View.VISIBLE
            }

            // consume clicks on the root view
            itemView.rootView.setOnClickListener {
            }
        }

        /**
         * The index is captured when the dialog opens and used unchanged when the user confirms.
         */
        private fun confirmRemoveImage(adapterPosition: Int) {
            MaterialAlertDialogBuilder(mContext)
                .setPositiveButton(R.string.dialog_remove) { dialog, which ->
                    mImageList.removeAt(adapterPosition)

                    mItemCount = mImageList.size

                    try {
                        // The second call rebinds every holder from the removed index onward so
                        // that their positions are re-evaluated. For example, with the add tile
                        // plus 3 pictures, removing index 2 leaves size 3, so items 2 through 4
                        // are refreshed. If either call throws ArrayIndexOutOfBoundsException, the
                        // trace is printed and the list removal stands.
                        notifyItemRemoved(adapterPosition)
                        notifyItemRangeChanged(adapterPosition, itemCount)
                    } catch (aie: ArrayIndexOutOfBoundsException) {
                        aie.printStackTrace()
                    }
                }
                .setNegativeButton(R.string.dialog_cancel, null)
                .setCancelable(true)
                .setMessage(R.string.dialog_confirm_remove)
                .show()
        }
    }
}
