/*
 * Supplies AssetFilterViewModel instances for dependency injection from a cache provider and a
 * dashboard repository provider, resolving both afresh on every request.
 */
package com.ixnotra.ui.assetList.assetFilter;

import com.ixnotra.repository.DashboardRepository;
import com.ixnotra.utils.IxnoTraCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetFilterViewModel_Factory implements Factory<AssetFilterViewModel> {
  private final Provider<IxnoTraCache> cacheProvider;

  private final Provider<DashboardRepository> repositoryProvider;

  public AssetFilterViewModel_Factory(Provider<IxnoTraCache> cacheProvider,
      Provider<DashboardRepository> repositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AssetFilterViewModel get() {
    // Every call fetches both dependencies again and constructs a new view model, so whether those
    // dependencies are shared depends on how their providers are scoped.
    return newInstance(cacheProvider.get(), repositoryProvider.get());
  }

  public static AssetFilterViewModel_Factory create(Provider<IxnoTraCache> cacheProvider,
      Provider<DashboardRepository> repositoryProvider) {
    return new AssetFilterViewModel_Factory(cacheProvider, repositoryProvider);
  }

  public static AssetFilterViewModel newInstance(IxnoTraCache cache,
      DashboardRepository repository) {
    // Constructs the view model from already resolved values, bypassing the providers entirely.
    return new AssetFilterViewModel(cache, repository);
  }
}
