/*
 * Dagger module that offers the single App instance, both as App and as Context. From that context
 * it builds the default shared preferences, the IxnoTraCache wrapped around them and the
 * FirebaseAnalytics instance.
 */
package com.ixnotra.dependencies.modules;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixnotra.App;
import com.ixnotra.utils.IxnoTraCache;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AppModule {
    private final App application;

    public AppModule(App application) {
        this.application = application;
    }

    @Provides
    @Singleton
    public App providesApplication() {
        return this.application;
    }

    /**
     * Same object as providesApplication, so every Context injected from here is the application,
     * not an activity.
     */
    @Provides
    @Singleton
    public Context providesApplicationContext() {
        return this.application;
    }

    @Provides
    @Singleton
    SharedPreferences provideSharedPreference(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Provides
    @Singleton
    IxnoTraCache providePTSCache(SharedPreferences sharedPreferences) {
        return new IxnoTraCache(sharedPreferences);
    }

    @Provides
    @Singleton
    FirebaseAnalytics provideFirebaseAnalytics(Context context) {
        return FirebaseAnalytics.getInstance(context);
    }
}
