/*
 * Supplies MonitorViewModel instances through Dagger's Factory interface, taking a cache and a
 * dashboard repository from their providers on every get call, so each call constructs a new view
 * model. The static create method wraps two providers in a factory, and newInstance builds the
 * view model from values that are already resolved, without going through any provider.
 */
package com.ixnotra.ui.monitoring;

import com.ixnotra.repository.DashboardRepository;
import com.ixnotra.utils.IxnoTraCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MonitorViewModel_Factory implements Factory<MonitorViewModel> {
  private final Provider<IxnoTraCache> cacheProvider;

  private final Provider<DashboardRepository> repositoryProvider;

  public MonitorViewModel_Factory(Provider<IxnoTraCache> cacheProvider,
      Provider<DashboardRepository> repositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MonitorViewModel get() {
    // The providers are queried again on each call, so whether the cache and repository are shared
    // across view models depends on how they are bound elsewhere.
    return newInstance(cacheProvider.get(), repositoryProvider.get());
  }

  public static MonitorViewModel_Factory create(Provider<IxnoTraCache> cacheProvider,
      Provider<DashboardRepository> repositoryProvider) {
    return new MonitorViewModel_Factory(cacheProvider, repositoryProvider);
  }

  public static MonitorViewModel newInstance(IxnoTraCache cache,
      DashboardRepository repository) {
    return new MonitorViewModel(cache, repository);
  }
}
