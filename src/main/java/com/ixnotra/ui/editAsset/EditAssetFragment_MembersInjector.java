/*
 * Fills the injected fields of EditAssetFragment from three stored Providers. injectMembers sets
 * the view model factory and analytics fields declared on the base fragment through
 * BaseFragment_MembersInjector, then the fragment's own cache field. A value is taken from each
 * Provider on every call, so sharing between fragments depends on how the Providers are scoped.
 */
package com.ixnotra.ui.editAsset;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixnotra.base.BaseFragment_MembersInjector;
import com.ixnotra.dependencies.modules.ViewModelFactory;
import com.ixnotra.utils.IxnoTraCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditAssetFragment_MembersInjector implements MembersInjector<EditAssetFragment> {
  /**
   * Providers rather than values are stored, so each injection asks for its own instance.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<IxnoTraCache> cacheProvider;

  public EditAssetFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<IxnoTraCache> cacheProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<EditAssetFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<IxnoTraCache> cacheProvider) {
    return new EditAssetFragment_MembersInjector(viewModelFactoryProvider, firebaseAnalyticsProvider, cacheProvider);
  }

  @Override
  public void injectMembers(EditAssetFragment instance) {
    // The base fragment's fields are set first, then the subclass-only cache field.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectCache(instance, cacheProvider.get());
  }

  /**
   * Static so the assignment can run without an injector instance; writing the field directly
   * requires cache to be visible from this package.
   */
  public static void injectCache(EditAssetFragment instance, IxnoTraCache cache) {
    instance.cache = cache;
  }
}
