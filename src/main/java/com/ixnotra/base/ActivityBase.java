/*
 * Base for activities that host fragments in one container, built on BaseLocationActivity. Before
 * the base context is attached, it has the App's component inject the activity. getAppComponent
 * hands that component out again and fails when the application is not an App. Subclasses name the
 * container whose current fragment is looked up, and a process-wide static counter grows on each
 * start.
 */
package com.ixnotra.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ixnotra.App;
import com.ixnotra.R;
import com.ixnotra.dependencies.AppComponent;
import com.ixnotra.utils.BaseLocationActivity;

import java.util.Collections;
import java.util.Set;

public abstract class ActivityBase extends BaseLocationActivity {


    private static final int ENTER_ANIMATION = R.anim.slide_in_from_right;
    private static final int EXIT_ANIMATION = R.anim.fade_out;
    private static final int POP_ENTER_ANIMATION = R.anim.fade_in;
    private static final int POP_EXIT_ANIMATION = R.anim.slide_out_to_left;
    /**
     * Static, so one count is shared across every ActivityBase subclass in the process; in this
     * class only onStart changes it.
     */
    public static int SESSION_DEPTH = 0;

    @Override
    protected void onStart() {
        super.onStart();
        SESSION_DEPTH++;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    protected abstract int getContainerViewId();

    protected Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(getContainerViewId());
    }

    /**
     * Fixed order: enter, exit, pop-enter, pop-exit. A new array is built on each call, so a
     * caller editing it affects no other caller.
     */
    protected int[] getAnimationIntArray() {
        return new int[]{ENTER_ANIMATION, EXIT_ANIMATION, POP_ENTER_ANIMATION, POP_EXIT_ANIMATION};
    }

    /**
     * Two nulls are equal and a single null is not. Otherwise sizes must match and each key of one
     * must map to an equal value in two, recursing into nested bundles.
     */
    private boolean areBundlesEqual(Bundle one, Bundle two) {
        if (one == null && two == null) {
            return true;
        }

        if ((one == null && two != null) || one != null && two == null) {
            return false;
        }

        if (one.size() != two.size()) {
            return false;
        }

        Set<String> valuesOne = one.keySet();
        for (String key : valuesOne) {
            Object valueOne = one.get(key);
            Object valueTwo = two.get(key);
            if (valueOne instanceof Bundle && valueTwo instanceof Bundle) {
                if (!areBundlesEqual((Bundle) valueOne, (Bundle) valueTwo)) {
                    return false;
                }
            } else if (valueOne == null) {
                // A null only matches a key that two really holds as null. For example, {a=null}
                // against {b=1} passes the size check, but two.get(a) is null only because a is
                // absent, so this returns false.
                if (valueTwo != null || !two.containsKey(key)) {
                    return false;
                }
            } else if (!valueOne.equals(valueTwo)) {
                return false;
            }
        }
        return true;
    }

    private boolean isLauncherActivity() {
        final Intent intent = getIntent();
        final String action = intent.getAction();
        Set<String> categories = intent.getCategories();
        if (categories == null) {
            categories = Collections.emptySet();
        }
        return Intent.ACTION_MAIN.equals(action) && categories.contains(Intent.CATEGORY_LAUNCHER);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Injection runs before super; with a non-App application context it is skipped silently
        // and the injected fields stay unset.
        if(base.getApplicationContext() instanceof App){
            ((App)base.getApplicationContext()).getAppComponent().inject(this);
        }
        super.attachBaseContext(base);
    }

    public AppComponent getAppComponent() {
        Application application = getApplication();
        if (application instanceof App) {
            return ((App) getApplication()).getAppComponent();
        } else {
            throw new RuntimeException("Could not locate AppComponent..");
        }
    }

    public interface OnBackPressedListener {

        public boolean onBackPressed();
    }
}
