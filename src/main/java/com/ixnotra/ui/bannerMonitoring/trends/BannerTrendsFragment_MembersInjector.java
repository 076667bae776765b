/*
 * Fills the dependency fields of a BannerTrendsFragment from three Dagger providers. create only
 * wraps the providers. Each injectMembers call asks every provider for a fresh value. The view
 * model factory and the analytics instance go through the base fragment's shared injector helpers,
 * and the cache is then written to this fragment's own field. The order matters only if a
 * provider's get has side effects.
 */
package com.ixnotra.ui.bannerMonitoring.trends;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixnotra.base.BaseFragment_MembersInjector;
import com.ixnotra.dependencies.modules.ViewModelFactory;
import com.ixnotra.utils.IxnoTraCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BannerTrendsFragment_MembersInjector implements MembersInjector<BannerTrendsFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<IxnoTraCache> cacheProvider;

  public BannerTrendsFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<IxnoTraCache> cacheProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<BannerTrendsFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<IxnoTraCache> cacheProvider) {
    return new BannerTrendsFragment_MembersInjector(
        viewModelFactoryProvider, firebaseAnalyticsProvider, cacheProvider);
  }

  @Override
  public void injectMembers(BannerTrendsFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectCache(instance, cacheProvider.get());
  }

  /**
   * Assigns the field directly, so the fragment's cache field must be visible from this package.
   * Because the method is static, it can be called without an injector instance.
   */
  public static void injectCache(BannerTrendsFragment instance, IxnoTraCache cache) {
    instance.cache = cache;
  }
}
