/*
 * Builds SplashViewModel instances on demand. get() draws a cache and a dashboard repository from
 * the stored providers and passes both to newInstance, which calls the constructor. create is the
 * static entry point that holds the providers.
 */
package com.ixnotra.ui.splash;

import com.ixnotra.repository.DashboardRepository;
import com.ixnotra.utils.IxnoTraCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<IxnoTraCache> cacheProvider;

  private final Provider<DashboardRepository> repositoryProvider;

  public SplashViewModel_Factory(Provider<IxnoTraCache> cacheProvider,
      Provider<DashboardRepository> repositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SplashViewModel get() {
    // Both providers are queried on each call, and newInstance always uses new, so every get()
    // returns a distinct view model.
    return newInstance(cacheProvider.get(), repositoryProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<IxnoTraCache> cacheProvider,
      Provider<DashboardRepository> repositoryProvider) {
    return new SplashViewModel_Factory(cacheProvider, repositoryProvider);
  }

  public static SplashViewModel newInstance(IxnoTraCache cache, DashboardRepository repository) {
    return new SplashViewModel(cache, repository);
  }
}
