/*
 * Fills the dependency fields of a Banner_Fragment from three Dagger providers. Each injectMembers
 * call resolves every provider. It passes the view model factory and the analytics instance to the
 * base fragment's injector helpers, then sets the fragment's own cache field. create only wraps
 * the providers in a new injector.
 */
package com.ixnotra.ui.bannerMonitoring.ui;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixnotra.base.BaseFragment_MembersInjector;
import com.ixnotra.dependencies.modules.ViewModelFactory;
import com.ixnotra.utils.IxnoTraCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Banner_Fragment_MembersInjector implements MembersInjector<Banner_Fragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<IxnoTraCache> cacheProvider;

  public Banner_Fragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<IxnoTraCache> cacheProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<Banner_Fragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<IxnoTraCache> cacheProvider) {
    return new Banner_Fragment_MembersInjector(
        viewModelFactoryProvider, firebaseAnalyticsProvider, cacheProvider);
  }

  @Override
  public void injectMembers(Banner_Fragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectCache(instance, cacheProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's cache field must be visible from this package.
   * Because the method is static, the cache can be set without building an injector.
   */
  public static void injectCache(Banner_Fragment instance, IxnoTraCache cache) {
    instance.cache = cache;
  }
}
