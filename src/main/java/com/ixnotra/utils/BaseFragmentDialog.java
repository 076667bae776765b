package com.ixnotra.utils;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.ixnotra.App;
import com.ixnotra.dependencies.AppComponent;
import com.ixnotra.dependencies.modules.ViewModelFactory;

import javax.inject.Inject;

/**
 * The dialogs' counterpart of BaseFragment: an injected view model factory and an activity-scoped
 * view model, without analytics.
 */
public class BaseFragmentDialog<T extends ViewModel> extends DialogFragment {
    /**
     * Null until initViewModel runs.
     */
    public T mViewModel;

    @Inject
    ViewModelFactory viewModelFactory;

    protected void initViewModel(Class<T> classT) {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new RuntimeException("Cannot create view model with null Activity");
        }
        mViewModel = ViewModelProviders.of(activity, viewModelFactory).get(classT);
    }

    protected AppComponent getAppComponent() {
        Activity activity = getActivity();
        Application application = activity != null ? activity.getApplication() : null;
        if (application instanceof App) {
            return ((App) application).getAppComponent();
        } else {
            throw new RuntimeException("Could not locate AppComponent..");
        }
    }
}
