/*
 * Fills the injected fields of EditComponentFragment from three Providers stored at construction.
 * injectMembers hands the view model factory and analytics values to BaseFragment_MembersInjector
 * for the base fragment's fields, then sets the fragment's own cache field. Values are taken from
 * the Providers on every injectMembers call, so whether fragments share them depends on the
 * Providers' scoping.
 */
package com.ixnotra.ui.editComponent;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixnotra.base.BaseFragment_MembersInjector;
import com.ixnotra.dependencies.modules.ViewModelFactory;
import com.ixnotra.utils.IxnoTraCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditComponentFragment_MembersInjector implements MembersInjector<EditComponentFragment> {
  /**
   * Holding Providers defers creating each value until injection time.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<IxnoTraCache> cacheProvider;

  public EditComponentFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<IxnoTraCache> cacheProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<EditComponentFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<IxnoTraCache> cacheProvider) {
    return new EditComponentFragment_MembersInjector(viewModelFactoryProvider, firebaseAnalyticsProvider, cacheProvider);
  }

  @Override
  public void injectMembers(EditComponentFragment instance) {
    // The base fragment's fields are set first, then the subclass-only cache field.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectCache(instance, cacheProvider.get());
  }

  /**
   * Static so the assignment can run without an injector instance; writing the field directly
   * requires cache to be visible from this package.
   */
  public static void injectCache(EditComponentFragment instance, IxnoTraCache cache) {
    instance.cache = cache;
  }
}
