/*
 * Sets an AssetDetailsFragment's injectable fields from three providers stored at construction.
 * injectMembers queries each provider when it runs and sends the view model factory and analytics
 * instance through the base fragment's injector. It then writes the cache into the fragment's own
 * field.
 */
package com.ixnotra.ui.assetDetails;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixnotra.base.BaseFragment_MembersInjector;
import com.ixnotra.dependencies.modules.ViewModelFactory;
import com.ixnotra.utils.IxnoTraCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssetDetailsFragment_MembersInjector
    implements MembersInjector<AssetDetailsFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<IxnoTraCache> cacheProvider;

  public AssetDetailsFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<IxnoTraCache> cacheProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<AssetDetailsFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<IxnoTraCache> cacheProvider) {
    return new AssetDetailsFragment_MembersInjector(viewModelFactoryProvider, firebaseAnalyticsProvider, cacheProvider);
  }

  @Override
  public void injectMembers(AssetDetailsFragment instance) {
    // Inherited fields are set before the subclass cache. Each get() resolves per injection, so
    // provider scoping decides whether fragments share instances.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectCache(instance, cacheProvider.get());
  }

  /**
   * This is a static direct assignment that needs no injector instance; the fragment's cache field
   * must be accessible from this package.
   */
  public static void injectCache(AssetDetailsFragment instance, IxnoTraCache cache) {
    instance.cache = cache;
  }
}
