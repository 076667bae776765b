/*
 * Fills the three injected fields of PTSTrendsFragment. The constructor or create stores one
 * provider per dependency. injectMembers then calls get() on each provider and writes the results:
 * the two base-fragment fields through BaseFragment_MembersInjector, and the cache through
 * injectCache.
 */
package com.ixnotra.ui.ptsWireless.trends.ui;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixnotra.base.BaseFragment_MembersInjector;
import com.ixnotra.dependencies.modules.ViewModelFactory;
import com.ixnotra.utils.IxnoTraCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PTSTrendsFragment_MembersInjector implements MembersInjector<PTSTrendsFragment> {
  /**
   * The providers are kept and queried again on every injectMembers call.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<IxnoTraCache> cacheProvider;

  public PTSTrendsFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<IxnoTraCache> cacheProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<PTSTrendsFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<IxnoTraCache> cacheProvider) {
    return new PTSTrendsFragment_MembersInjector(viewModelFactoryProvider, firebaseAnalyticsProvider, cacheProvider);
  }

  @Override
  public void injectMembers(PTSTrendsFragment instance) {
    // get() runs once per injection. Whether two fragments receive the same object depends on how
    // each provider's binding is scoped.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectCache(instance, cacheProvider.get());
  }

  public static void injectCache(PTSTrendsFragment instance, IxnoTraCache cache) {
    // This is a direct field write, so cache in PTSTrendsFragment must not be private. It compiles
    // because both classes share a package.
    instance.cache = cache;
  }
}
