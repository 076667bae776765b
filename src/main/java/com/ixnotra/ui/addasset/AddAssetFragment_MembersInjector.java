/*
 * Fills the injected fields of an AddAssetFragment: the view model factory and the analytics
 * instance through the base fragment's injector, then the fragment's own cache field. Each
 * injectMembers call asks every provider for a value at that moment, so whether instances are
 * shared depends on how those bindings are scoped. The static create and injectCache let the
 * component build the injector or set only the cache.
 */
package com.ixnotra.ui.addasset;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixnotra.base.BaseFragment_MembersInjector;
import com.ixnotra.dependencies.modules.ViewModelFactory;
import com.ixnotra.utils.IxnoTraCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAssetFragment_MembersInjector implements MembersInjector<AddAssetFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<IxnoTraCache> cacheProvider;

  public AddAssetFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<IxnoTraCache> cacheProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<AddAssetFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<IxnoTraCache> cacheProvider) {
    return new AddAssetFragment_MembersInjector(viewModelFactoryProvider, firebaseAnalyticsProvider, cacheProvider);
  }

  @Override
  public void injectMembers(AddAssetFragment instance) {
    // Base fields are assigned before the subclass field, following the class hierarchy; the cache
    // field must be visible in this package for the direct assignment in injectCache.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectCache(instance, cacheProvider.get());
  }

  public static void injectCache(AddAssetFragment instance, IxnoTraCache cache) {
    instance.cache = cache;
  }
}
