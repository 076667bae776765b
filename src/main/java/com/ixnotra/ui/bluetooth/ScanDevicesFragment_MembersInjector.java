/*
 * Fills the injected fields of a ScanDevicesFragment from three providers. The view-model factory
 * and the analytics instance are set through the base-fragment injector's static helpers, and the
 * cache is written to the fragment's own preferences field by injectPreferences.
 */
package com.ixnotra.ui.bluetooth;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixnotra.base.BaseFragment_MembersInjector;
import com.ixnotra.dependencies.modules.ViewModelFactory;
import com.ixnotra.utils.IxnoTraCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanDevicesFragment_MembersInjector implements MembersInjector<ScanDevicesFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<IxnoTraCache> preferencesProvider;

  public ScanDevicesFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<IxnoTraCache> preferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ScanDevicesFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<IxnoTraCache> preferencesProvider) {
    return new ScanDevicesFragment_MembersInjector(viewModelFactoryProvider, firebaseAnalyticsProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(ScanDevicesFragment instance) {
    // Each provider is asked for a value on every injection; the base-class fields are set before
    // the fragment's own field.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(ScanDevicesFragment instance,
      IxnoTraCache preferences) {
    // Assigns the field directly, so preferences must stay visible from this package; the value is
    // not checked for null.
    instance.preferences = preferences;
  }
}
