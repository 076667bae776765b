/*
 * Creates TrendsViewModel objects. get() reads a cache and a dashboard repository from the held
 * providers and forwards them to newInstance, which invokes the constructor. create keeps the
 * providers for later get() calls.
 */
package com.ixnotra.ui.trends;

import com.ixnotra.repository.DashboardRepository;
import com.ixnotra.utils.IxnoTraCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrendsViewModel_Factory implements Factory<TrendsViewModel> {
  private final Provider<IxnoTraCache> cacheProvider;

  private final Provider<DashboardRepository> repositoryProvider;

  public TrendsViewModel_Factory(Provider<IxnoTraCache> cacheProvider,
      Provider<DashboardRepository> repositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TrendsViewModel get() {
    // A fresh pair of dependencies is requested on each call, and newInstance always constructs,
    // so repeated get() calls never share a view model.
    return newInstance(cacheProvider.get(), repositoryProvider.get());
  }

  public static TrendsViewModel_Factory create(Provider<IxnoTraCache> cacheProvider,
      Provider<DashboardRepository> repositoryProvider) {
    return new TrendsViewModel_Factory(cacheProvider, repositoryProvider);
  }

  public static TrendsViewModel newInstance(IxnoTraCache cache, DashboardRepository repository) {
    return new TrendsViewModel(cache, repository);
  }
}
