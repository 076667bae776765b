/*
 * Constructs AssetDetailViewModel objects by drawing an IxnoTraCache and a DashboardRepository
 * from stored providers and passing both to the constructor. create wraps the providers, and
 * newInstance builds from dependencies the caller already holds.
 */
package com.ixnotra.ui.assetDetails;

import com.ixnotra.repository.DashboardRepository;
import com.ixnotra.utils.IxnoTraCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetDetailViewModel_Factory implements Factory<AssetDetailViewModel> {
  private final Provider<IxnoTraCache> cacheProvider;

  private final Provider<DashboardRepository> repositoryProvider;

  public AssetDetailViewModel_Factory(Provider<IxnoTraCache> cacheProvider,
      Provider<DashboardRepository> repositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AssetDetailViewModel get() {
    // Both providers are queried on every call rather than once, and a new view model is returned
    // each time.
    return newInstance(cacheProvider.get(), repositoryProvider.get());
  }

  public static AssetDetailViewModel_Factory create(Provider<IxnoTraCache> cacheProvider,
      Provider<DashboardRepository> repositoryProvider) {
    return new AssetDetailViewModel_Factory(cacheProvider, repositoryProvider);
  }

  public static AssetDetailViewModel newInstance(IxnoTraCache cache,
      DashboardRepository repository) {
    return new AssetDetailViewModel(cache, repository);
  }
}
