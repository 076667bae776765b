/*
 * Supplies MapViewModel instances through Dagger's Factory interface, taking a cache and a
 * dashboard repository from their providers on every get call, so each call constructs a new view
 * model. The static create method wraps two providers in a factory, and newInstance builds the
 * view model straight from values that are already resolved.
 */
package com.ixnotra.ui.map;

import com.ixnotra.repository.DashboardRepository;
import com.ixnotra.utils.IxnoTraCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapViewModel_Factory implements Factory<MapViewModel> {
  private final Provider<IxnoTraCache> cacheProvider;

  private final Provider<DashboardRepository> repositoryProvider;

  public MapViewModel_Factory(Provider<IxnoTraCache> cacheProvider,
      Provider<DashboardRepository> repositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MapViewModel get() {
    // The providers are queried again on each call, so whether the cache and repository are shared
    // between view models depends on their own bindings.
    return newInstance(cacheProvider.get(), repositoryProvider.get());
  }

  public static MapViewModel_Factory create(Provider<IxnoTraCache> cacheProvider,
      Provider<DashboardRepository> repositoryProvider) {
    return new MapViewModel_Factory(cacheProvider, repositoryProvider);
  }

  public static MapViewModel newInstance(IxnoTraCache cache,
      DashboardRepository repository) {
    return new MapViewModel(cache, repository);
  }
}
