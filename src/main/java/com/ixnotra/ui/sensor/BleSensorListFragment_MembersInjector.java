/*
 * Fills the injectable fields of a BleSensorListFragment from three providers. injectMembers draws
 * one value from each provider per call. It hands the view-model factory and analytics values to
 * the base-fragment injector, then sets the fragment's own preferences field through
 * injectPreferences. The static create and injectPreferences methods let generated components
 * build the injector or set that single field without holding an instance.
 */
package com.ixnotra.ui.sensor;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixnotra.base.BaseFragment_MembersInjector;
import com.ixnotra.dependencies.modules.ViewModelFactory;
import com.ixnotra.utils.IxnoTraCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BleSensorListFragment_MembersInjector implements MembersInjector<BleSensorListFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<IxnoTraCache> preferencesProvider;

  public BleSensorListFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<IxnoTraCache> preferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<BleSensorListFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<IxnoTraCache> preferencesProvider) {
    return new BleSensorListFragment_MembersInjector(viewModelFactoryProvider, firebaseAnalyticsProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(BleSensorListFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Assigns the field directly, so preferences must stay visible to this package; a null argument
   * is stored as is.
   */
  public static void injectPreferences(BleSensorListFragment instance,
      IxnoTraCache preferences) {
    instance.preferences = preferences;
  }
}
