/*
 * Compound view that inflates a layout holding one text view and presents it as a drop-down field.
 * Text, hint, colour and a start icon come from XML attributes, and a down arrow is set as the end
 * icon. All three constructors go through init, so the inner text view is bound before any public
 * method can touch it.
 */
package com.ixnotra.utils.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.ixnotra.R;

public class TextDropDownView extends ConstraintLayout {
    private AppCompatTextView mTitleText;

    public TextDropDownView(Context context) {
        super(context);
        init(context, null);
    }

    public TextDropDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TextDropDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
    /**
     * mTitleText stays null until findViewById here, so the layout must contain tv_display_title
     * for the setters below to work.
     */
    private void init(Context mContext, AttributeSet attrs) {
        inflate(mContext, R.layout.view_text_drop_down_view, this);
        mTitleText = findViewById(R.id.tv_display_title);
        // Attribute indices within the TextDividerView styleable
        TypedArray mArray = mContext.obtainStyledAttributes(attrs, R.styleable.TextDividerView);
        if (mArray != null) {
            // Reads attributes by position: 4 as text, 3 as hint, 0 as colour with
            // primary_text_color as fallback, 2 as start drawable and 1 as end drawable.
            mTitleText.setText(mArray.getString(4));
            mTitleText.setHint(mArray.getString(3));
            mTitleText.setTextColor(mArray.getColor(0, ContextCompat.getColor(mContext, R.color.primary_text_color)));
            mTitleText.setCompoundDrawablesRelativeWithIntrinsicBounds(mArray.getDrawable(2),
                    null,
                    mArray.getDrawable(1),
                    null);
            // Keeps the start drawable just set but replaces the end drawable with ic_down_arrow,
            // so the drawable read from index 1 does not remain.
            mTitleText.setCompoundDrawablesRelativeWithIntrinsicBounds(mTitleText.getCompoundDrawablesRelative()[0],
                    null,
                    ContextCompat.getDrawable(mContext, R.drawable.ic_down_arrow),
                    null);
            mArray.recycle();
        }

    }

    public void setTitleText(String mTitleTextValue) {
        mTitleText.setText(mTitleTextValue);
        invalidate();
    }

    public String getTitleText() {
        return mTitleText.getText().toString();
    }

    public void setHintText(String mHintText) {
        mTitleText.setHint(mHintText);
        invalidate();
    }

    /**
     * Returns the inner text view itself, so callers can change it beyond what these setters
     * cover.
     */
    public AppCompatTextView returnTextView() {
        return mTitleText;
    }

    public void clearText() {
        mTitleText.setText("");
    }
}
