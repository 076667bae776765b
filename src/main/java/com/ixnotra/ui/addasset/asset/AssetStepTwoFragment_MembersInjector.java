/*
 * Populates an AssetStepTwoFragment with its dependencies from three providers held since
 * construction. injectMembers resolves every provider when it runs, routes the view model factory
 * and analytics instance through the base fragment's injector, and finally assigns the fragment's
 * cache field.
 */
package com.ixnotra.ui.addasset.asset;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixnotra.base.BaseFragment_MembersInjector;
import com.ixnotra.dependencies.modules.ViewModelFactory;
import com.ixnotra.utils.IxnoTraCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssetStepTwoFragment_MembersInjector
    implements MembersInjector<AssetStepTwoFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<IxnoTraCache> cacheProvider;

  public AssetStepTwoFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<IxnoTraCache> cacheProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<AssetStepTwoFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<IxnoTraCache> cacheProvider) {
    return new AssetStepTwoFragment_MembersInjector(viewModelFactoryProvider, firebaseAnalyticsProvider, cacheProvider);
  }

  @Override
  public void injectMembers(AssetStepTwoFragment instance) {
    // The inherited fields are set before the subclass field; providers are queried per injection,
    // so a provider's scope decides whether instances are reused.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectCache(instance, cacheProvider.get());
  }

  /**
   * This is static so the cache can be assigned by anyone holding a value, with no injector
   * instance; it is a plain field write.
   */
  public static void injectCache(AssetStepTwoFragment instance, IxnoTraCache cache) {
    instance.cache = cache;
  }
}
