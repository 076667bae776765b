/*
 * Builds PTSTrendsViewModel from a cache and a dashboard repository. get() pulls both from their
 * providers and passes them to newInstance, which only calls the constructor. create wraps a pair
 * of providers in a new factory.
 */
package com.ixnotra.ui.ptsWireless.trends.ui;

import com.ixnotra.repository.DashboardRepository;
import com.ixnotra.utils.IxnoTraCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PTSTrendsViewModel_Factory implements Factory<PTSTrendsViewModel> {
  private final Provider<IxnoTraCache> cacheProvider;

  private final Provider<DashboardRepository> repositoryProvider;

  public PTSTrendsViewModel_Factory(Provider<IxnoTraCache> cacheProvider,
      Provider<DashboardRepository> repositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PTSTrendsViewModel get() {
    // Each call makes a new view model and asks both providers again, so nothing is cached here.
    return newInstance(cacheProvider.get(), repositoryProvider.get());
  }

  public static PTSTrendsViewModel_Factory create(Provider<IxnoTraCache> cacheProvider,
      Provider<DashboardRepository> repositoryProvider) {
    return new PTSTrendsViewModel_Factory(cacheProvider, repositoryProvider);
  }

  public static PTSTrendsViewModel newInstance(IxnoTraCache cache,
      DashboardRepository repository) {
    // Takes objects that are already resolved, so a caller holding instances can skip the
    // providers.
    return new PTSTrendsViewModel(cache, repository);
  }
}
