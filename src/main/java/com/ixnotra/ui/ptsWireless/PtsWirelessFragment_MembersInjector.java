/*
 * Fills the dependencies of a PtsWirelessFragment through Dagger's MembersInjector interface. On
 * every injectMembers call, each of the three Providers is asked for a value. The view model
 * factory and analytics values are passed to BaseFragment_MembersInjector's static methods, and
 * the cache is assigned directly by injectCache. create is a static factory that does the same as
 * the constructor.
 */
package com.ixnotra.ui.ptsWireless;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixnotra.base.BaseFragment_MembersInjector;
import com.ixnotra.dependencies.modules.ViewModelFactory;
import com.ixnotra.utils.IxnoTraCache;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternal")
public final class PtsWirelessFragment_MembersInjector
    implements MembersInjector<PtsWirelessFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<IxnoTraCache> cacheProvider;

  public PtsWirelessFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<IxnoTraCache> cacheProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<PtsWirelessFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<IxnoTraCache> cacheProvider) {
    return new PtsWirelessFragment_MembersInjector(viewModelFactoryProvider, firebaseAnalyticsProvider, cacheProvider);
  }

  @Override
  public void injectMembers(PtsWirelessFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    // The cache is set last, after the two base-class injections. injectCache writes the
    // fragment's cache field directly, so that field must not be private.
    injectCache(instance, cacheProvider.get());
  }

  /**
   * Being public and static, this can set the cache on an existing fragment without going through
   * a Provider.
   */
  public static void injectCache(PtsWirelessFragment instance, IxnoTraCache cache) {
    instance.cache = cache;
  }
}
