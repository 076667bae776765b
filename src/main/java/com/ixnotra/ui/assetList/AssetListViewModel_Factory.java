/*
 * Creates AssetListViewModel instances for dependency injection, pulling a cache and a dashboard
 * repository from their providers each time one is requested.
 */
package com.ixnotra.ui.assetList;

import com.ixnotra.repository.DashboardRepository;
import com.ixnotra.utils.IxnoTraCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetListViewModel_Factory implements Factory<AssetListViewModel> {
  private final Provider<IxnoTraCache> cacheProvider;

  private final Provider<DashboardRepository> repositoryProvider;

  public AssetListViewModel_Factory(Provider<IxnoTraCache> cacheProvider,
      Provider<DashboardRepository> repositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AssetListViewModel get() {
    // Each call asks both providers again and builds a new view model, so any sharing of the
    // dependencies comes from how those providers are scoped.
    return newInstance(cacheProvider.get(), repositoryProvider.get());
  }

  public static AssetListViewModel_Factory create(Provider<IxnoTraCache> cacheProvider,
      Provider<DashboardRepository> repositoryProvider) {
    return new AssetListViewModel_Factory(cacheProvider, repositoryProvider);
  }

  /**
   * Builds the view model directly from ready values, without going through any provider.
   */
  public static AssetListViewModel newInstance(IxnoTraCache cache,
      DashboardRepository repository) {
    return new AssetListViewModel(cache, repository);
  }
}
