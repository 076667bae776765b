/*
 * Fills in the dependencies of a ComponentStepTwoFragment from three providers kept since
 * construction. Each injectMembers call requests one value from every provider. The view model
 * factory and the analytics instance are handed to the base fragment's injector helpers, while the
 * cache goes directly into the fragment's field. Sharing of these instances across fragments
 * follows from how the providers are scoped.
 */
package com.ixnotra.ui.addComponent.component;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixnotra.base.BaseFragment_MembersInjector;
import com.ixnotra.dependencies.modules.ViewModelFactory;
import com.ixnotra.utils.IxnoTraCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComponentStepTwoFragment_MembersInjector implements MembersInjector<ComponentStepTwoFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<IxnoTraCache> cacheProvider;

  public ComponentStepTwoFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<IxnoTraCache> cacheProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.cacheProvider = cacheProvider;
  }

  /**
   * Stores the providers only. The dependency values are fetched when injectMembers is called.
   */
  public static MembersInjector<ComponentStepTwoFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<IxnoTraCache> cacheProvider) {
    return new ComponentStepTwoFragment_MembersInjector(viewModelFactoryProvider, firebaseAnalyticsProvider, cacheProvider);
  }

  @Override
  public void injectMembers(ComponentStepTwoFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    // Completes injection after the base-class members, so all three dependencies are set before
    // the call returns.
    injectCache(instance, cacheProvider.get());
  }

  /**
   * Assigns the field in place, which requires the fragment's cache field to be non-private. It
   * can be used alone to set only the cache.
   */
  public static void injectCache(ComponentStepTwoFragment instance, IxnoTraCache cache) {
    instance.cache = cache;
  }
}
