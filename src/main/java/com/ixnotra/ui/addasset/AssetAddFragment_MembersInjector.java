/*
 * Supplies an AssetAddFragment with its dependencies. injectMembers takes one value from each of
 * three providers: the view-model factory and analytics instance go through the base fragment's
 * injector, and the cache is set on the fragment's own field.
 */
package com.ixnotra.ui.addasset;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixnotra.base.BaseFragment_MembersInjector;
import com.ixnotra.dependencies.modules.ViewModelFactory;
import com.ixnotra.utils.IxnoTraCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssetAddFragment_MembersInjector implements MembersInjector<AssetAddFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<IxnoTraCache> cacheProvider;

  public AssetAddFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<IxnoTraCache> cacheProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<AssetAddFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<IxnoTraCache> cacheProvider) {
    return new AssetAddFragment_MembersInjector(viewModelFactoryProvider, firebaseAnalyticsProvider, cacheProvider);
  }

  @Override
  public void injectMembers(AssetAddFragment instance) {
    // Base-class fields are filled first, then this class's cache field. Each provider's get() is
    // called once per injection.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectCache(instance, cacheProvider.get());
  }

  /**
   * Public and static, so it can be called without an injector instance. It writes the field
   * directly, which requires cache to be visible from this package.
   */
  public static void injectCache(AssetAddFragment instance, IxnoTraCache cache) {
    instance.cache = cache;
  }
}
