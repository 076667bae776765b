/*
 * Fills an AssetStepThreeFragment's injectable fields from a view model factory provider, an
 * analytics provider and a cache provider kept since construction. On each injectMembers call the
 * providers are queried anew. The first two values go through the base fragment's injector and the
 * cache is written straight into the fragment.
 */
package com.ixnotra.ui.addasset.asset;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixnotra.base.BaseFragment_MembersInjector;
import com.ixnotra.dependencies.modules.ViewModelFactory;
import com.ixnotra.utils.IxnoTraCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssetStepThreeFragment_MembersInjector
    implements MembersInjector<AssetStepThreeFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<IxnoTraCache> cacheProvider;

  public AssetStepThreeFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<IxnoTraCache> cacheProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<AssetStepThreeFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<IxnoTraCache> cacheProvider) {
    return new AssetStepThreeFragment_MembersInjector(viewModelFactoryProvider, firebaseAnalyticsProvider, cacheProvider);
  }

  @Override
  public void injectMembers(AssetStepThreeFragment instance) {
    // The order is base-class fields first, then the cache; each get() resolves per call, so
    // sharing depends on how each provider is scoped.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectCache(instance, cacheProvider.get());
  }

  /**
   * Writes the field directly without a null check, so a null cache passed here is stored as is.
   */
  public static void injectCache(AssetStepThreeFragment instance, IxnoTraCache cache) {
    instance.cache = cache;
  }
}
