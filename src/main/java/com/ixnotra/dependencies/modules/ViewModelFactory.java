/*
 * Builds ViewModel instances by looking up the requested class in an injected class-to-Provider
 * map and calling that Provider. An exact key is tried first, then any key that is a subtype of
 * the request; if neither exists, an IllegalArgumentException is thrown.
 */
package com.ixnotra.dependencies.modules;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public class ViewModelFactory implements ViewModelProvider.Factory {

    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> mCreators;

    @Inject
    public ViewModelFactory(final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap) {
        mCreators = viewModelMap;
    }
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull final Class<T> modelClass) {
        // Lookup dependency
        Provider<? extends ViewModel> creator = mCreators.get(modelClass);

        // Worst case: bruteforce the modelClass
        if (creator == null) {
            for (final Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry :
                    mCreators.entrySet()) {
                // Takes the first key, in map iteration order, that equals or extends modelClass;
                // a request for ViewModel.class itself matches whichever entry comes first.
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                    break;
                }
            }
        }

        // No matches whatsoever?
        if (creator == null) {
            Log.e("Unknown ViewModel  -%s", modelClass.toString());
            throw new IllegalArgumentException("Unknown ViewModel - " + modelClass);
        }

        // We have a match!!
        try {
            return (T) creator.get();
        } catch (Exception e) {
            Log.e("TAG", e.toString());
            // Any exception from the Provider is logged and rethrown wrapped in an unchecked
            // RuntimeException.
            throw new RuntimeException(e);
        }
    }
}
