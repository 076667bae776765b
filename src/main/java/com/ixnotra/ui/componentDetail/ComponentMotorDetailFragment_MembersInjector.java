/*
 * Fills the injectable fields of a ComponentMotorDetailFragment the same way the plain detail
 * fragment is filled. Three providers are kept from construction, and each injectMembers call
 * draws one value from each. The view-model factory and analytics values go through
 * BaseFragment_MembersInjector's static setters, and the cache is then assigned straight to the
 * fragment's own field.
 */
package com.ixnotra.ui.componentDetail;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixnotra.base.BaseFragment_MembersInjector;
import com.ixnotra.dependencies.modules.ViewModelFactory;
import com.ixnotra.utils.IxnoTraCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComponentMotorDetailFragment_MembersInjector
    implements MembersInjector<ComponentMotorDetailFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<IxnoTraCache> cacheProvider;

  public ComponentMotorDetailFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<IxnoTraCache> cacheProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.cacheProvider = cacheProvider;
  }

  /**
   * Building the injector fetches nothing; the providers are first used in injectMembers.
   */
  public static MembersInjector<ComponentMotorDetailFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<IxnoTraCache> cacheProvider) {
    return new ComponentMotorDetailFragment_MembersInjector(
        viewModelFactoryProvider, firebaseAnalyticsProvider, cacheProvider);
  }

  /**
   * Base-class fields come first, then the cache; an exception from any provider stops the
   * sequence and leaves earlier fields assigned.
   */
  @Override
  public void injectMembers(ComponentMotorDetailFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(
        instance, firebaseAnalyticsProvider.get());
    injectCache(instance, cacheProvider.get());
  }

  /**
   * Callable on its own with a ready cache, bypassing the provider; the value, null included, is
   * written directly to the fragment field.
   */
  public static void injectCache(ComponentMotorDetailFragment instance, IxnoTraCache cache) {
    instance.cache = cache;
  }
}
