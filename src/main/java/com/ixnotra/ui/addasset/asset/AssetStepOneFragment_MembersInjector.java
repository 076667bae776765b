/*
 * Supplies the injectable fields of an AssetStepOneFragment from three providers stored at
 * construction. injectMembers asks each provider for a value at call time. It passes the view
 * model factory and analytics instance to the base fragment's injector, then sets the fragment's
 * own cache field.
 */
package com.ixnotra.ui.addasset.asset;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixnotra.base.BaseFragment_MembersInjector;
import com.ixnotra.dependencies.modules.ViewModelFactory;
import com.ixnotra.utils.IxnoTraCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssetStepOneFragment_MembersInjector
    implements MembersInjector<AssetStepOneFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<IxnoTraCache> cacheProvider;

  public AssetStepOneFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<IxnoTraCache> cacheProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<AssetStepOneFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<IxnoTraCache> cacheProvider) {
    return new AssetStepOneFragment_MembersInjector(viewModelFactoryProvider, firebaseAnalyticsProvider, cacheProvider);
  }

  @Override
  public void injectMembers(AssetStepOneFragment instance) {
    // Base-class fields are filled before the subclass cache field, and every get() runs on each
    // injection, so the provider's scoping decides whether fragments share one instance.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectCache(instance, cacheProvider.get());
  }

  /**
   * This is static so code already holding an IxnoTraCache can set the field without building an
   * injector; the direct write needs cache to be accessible from this package.
   */
  public static void injectCache(AssetStepOneFragment instance, IxnoTraCache cache) {
    instance.cache = cache;
  }
}
