package com.ixnotra.utils.views.zoomview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixnotra.R;

/**
 * Shows one photo over the whole screen in a PopupWindow as soon as it is constructed. The photo
 * is the given bitmap, or else it is loaded from {@code imageUrl} with Glide. It can be zoomed by
 * pinching or double-tapping (ZoomInImageView); the close button, the back key or a tap outside
 * the photo closes it.
 */
public class PhotoFullPopupWindow extends PopupWindow {
    private final ImageView photoView;
    private final ProgressBar progressBar;

    public PhotoFullPopupWindow(Context context, @Nullable View anchor, @Nullable String imageUrl,
                                @Nullable Bitmap bitmap) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_photo_full, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View content = getContentView();
        photoView = content.findViewById(R.id.image_full_photo);
        progressBar = content.findViewById(R.id.progress_full_photo);
        content.findViewById(R.id.button_close_photo).setOnClickListener(v -> dismiss());
        setBackgroundDrawable(new ColorDrawable(0xFF000000));
        setOutsideTouchable(true);

        if (bitmap != null) {
            photoView.setImageBitmap(bitmap);
        } else if (imageUrl != null && !imageUrl.isEmpty()) {
            progressBar.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(imageUrl)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource,
                                                    @Nullable Transition<? super Drawable> transition) {
                            progressBar.setVisibility(View.GONE);
                            photoView.setImageDrawable(resource);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            progressBar.setVisibility(View.GONE);
                            photoView.setImageResource(R.drawable.ic_placeholder);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            photoView.setImageDrawable(placeholder);
                        }
                    });
        } else {
            photoView.setImageResource(R.drawable.ic_placeholder);
        }

        // The window needs a view of the screen it opens over; without one nothing is shown.
        if (anchor != null) {
            showAtLocation(anchor.getRootView(), Gravity.CENTER, 0, 0);
        }
    }
}
