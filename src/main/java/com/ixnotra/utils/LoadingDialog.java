package com.ixnotra.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A progress spinner over the screen while a call runs. It can't be cancelled unless the caller
 * says so with setCancelable.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(getContext()));
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Shows the spinner for true and hides it for false.
     */
    public void setLoading(boolean loading) {
        if (loading && !isShowing()) {
            show();
        } else if (!loading && isShowing()) {
            dismiss();
        }
    }

    public boolean isLoading() {
        return isShowing();
    }
}
