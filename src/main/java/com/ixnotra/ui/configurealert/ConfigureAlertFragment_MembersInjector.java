/*
 * Fills the injected fields of ConfigureAlertFragment from three Providers that are stored at
 * construction. injectMembers sets the two fields declared on the base fragment through
 * BaseFragment_MembersInjector, then sets the fragment's own cache field. Each Provider is asked
 * for a value on every injectMembers call, so whether fragments share instances depends on how
 * those Providers are scoped.
 */
package com.ixnotra.ui.configurealert;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixnotra.base.BaseFragment_MembersInjector;
import com.ixnotra.dependencies.modules.ViewModelFactory;
import com.ixnotra.utils.IxnoTraCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfigureAlertFragment_MembersInjector implements MembersInjector<ConfigureAlertFragment> {
  /**
   * The Providers are kept, not their values, so each injection can receive a fresh or scoped
   * instance.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<IxnoTraCache> cacheProvider;

  public ConfigureAlertFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<IxnoTraCache> cacheProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<ConfigureAlertFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<IxnoTraCache> cacheProvider) {
    return new ConfigureAlertFragment_MembersInjector(viewModelFactoryProvider, firebaseAnalyticsProvider, cacheProvider);
  }

  @Override
  public void injectMembers(ConfigureAlertFragment instance) {
    // The base fragment's fields are set first, then the subclass-only cache field.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectCache(instance, cacheProvider.get());
  }

  /**
   * Static so the assignment can run without an injector instance; writing the field directly
   * requires cache to be visible from this package.
   */
  public static void injectCache(ConfigureAlertFragment instance, IxnoTraCache cache) {
    instance.cache = cache;
  }
}
