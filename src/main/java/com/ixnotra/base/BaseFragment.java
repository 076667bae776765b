/*
 * Generic fragment base that holds one ViewModel of type T, created by initViewModel through the
 * injected factory. The factory and the Firebase analytics instance arrive by field injection
 * through BaseFragment_MembersInjector. Nothing in this class triggers that injection, so it must
 * happen before initViewModel runs. Helpers show a short toast or a one-button error dialog, and
 * three record methods send analytics events, each skipped when analytics was not injected.
 */
package com.ixnotra.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixnotra.App;
import com.ixnotra.R;
import com.ixnotra.dependencies.AppComponent;
import com.ixnotra.dependencies.modules.ViewModelFactory;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BaseFragment<T extends ViewModel> extends Fragment {
    /**
     * Null until initViewModel assigns it; public, so a host can read it directly.
     */
    public T mViewModel;

    @Inject
    ViewModelFactory viewModelFactory;

    @Inject
    FirebaseAnalytics firebaseAnalytics;

    public BaseFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * The ViewModel is scoped to the host activity, not this fragment, so fragments in one
     * activity that ask for the same class share one instance. Needs viewModelFactory injected and
     * throws when getActivity is null.
     */
    protected void initViewModel(Class<T> classT) {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new RuntimeException("Cannot create view model with null Activity");
        }

        mViewModel = ViewModelProviders.of(activity, viewModelFactory)
                .get(classT);
    }

    /**
     * Fails while detached as well: a null activity yields a null application, which is not an
     * App, so the exception is thrown.
     */
    protected AppComponent getAppComponent() {
        Activity activity = getActivity();
        Application application = activity != null ? activity.getApplication() : null;
        if (application instanceof App) {
            return ((App) application).getAppComponent();
        } else {
            throw new RuntimeException("Could not locate AppComponent..");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The OK button only dismisses the dialog; no caller is told that it was pressed.
     */
    public void showErrorDialog(String title, String message) {
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    public void recordScreenView(String screenName){
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenName);
        // Null when injection never ran, in which case the event is dropped without error.
        if(firebaseAnalytics!=null){
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        }
    }

    public void recordOpenTimeView(){
        // Whole seconds, truncated: 1,699,999 ms becomes 1,699 s, stored as the string "1699"
        // under open_time.
        long appOpenTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        Bundle bundle = new Bundle();
        bundle.putString("open_time", String.valueOf(appOpenTime));
        if(firebaseAnalytics!=null){
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, bundle);
        }
    }

    /**
     * event becomes the logged event name, while name is stored under the Action key, label under
     * Label and screenName under ScreenName.
     */
    public void recordActionView(String event, String label, String name, String screenName){
        Bundle bundle = new Bundle();
        bundle.putString("Action", name);
        bundle.putString("Label", label);
        bundle.putString("ScreenName", screenName);
        if(firebaseAnalytics!=null){
            firebaseAnalytics.logEvent(event, bundle);
        }
    }
}
