/*
 * Creates AddAssetViewModel instances from a cache and a dashboard repository. get asks both
 * providers for their current values on each call and passes them to newInstance, so every call
 * builds a new view model. The static create and newInstance let callers build the factory or the
 * view model directly.
 */
package com.ixnotra.ui.addasset;

import com.ixnotra.repository.DashboardRepository;
import com.ixnotra.utils.IxnoTraCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddAssetViewModel_Factory implements Factory<AddAssetViewModel> {
  private final Provider<IxnoTraCache> cacheProvider;

  private final Provider<DashboardRepository> repositoryProvider;

  public AddAssetViewModel_Factory(Provider<IxnoTraCache> cacheProvider,
      Provider<DashboardRepository> repositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddAssetViewModel get() {
    return newInstance(cacheProvider.get(), repositoryProvider.get());
  }

  public static AddAssetViewModel_Factory create(Provider<IxnoTraCache> cacheProvider,
      Provider<DashboardRepository> repositoryProvider) {
    return new AddAssetViewModel_Factory(cacheProvider, repositoryProvider);
  }

  public static AddAssetViewModel newInstance(IxnoTraCache cache,
      DashboardRepository repository) {
    return new AddAssetViewModel(cache, repository);
  }
}
