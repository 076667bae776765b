/*
 * Image view that creates a ZoomInImageViewAttacher bound to itself during construction; the
 * one-argument and two-argument constructors both chain to the three-argument one.
 */
package com.ixnotra.ui.zoominimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that attaches a {@link ZoomInImageViewAttacher} to itself.
 */
public class ZoomInImageView extends ImageView {
    ZoomInImageViewAttacher attacher;

    public ZoomInImageView(Context context) {
        this(context, null);
    }

    public ZoomInImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomInImageView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Every constructor ends here, so the attacher is set once the view exists.
        attacher = new ZoomInImageViewAttacher(this);
    }
}
