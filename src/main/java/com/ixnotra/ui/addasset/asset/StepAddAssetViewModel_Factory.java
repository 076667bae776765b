/*
 * Produces StepAddAssetViewModel instances by pulling an IxnoTraCache and a DashboardRepository
 * from its providers and passing them to the view model constructor. create wraps the providers,
 * and newInstance serves callers that already hold both dependencies.
 */
package com.ixnotra.ui.addasset.asset;

import com.ixnotra.repository.DashboardRepository;
import com.ixnotra.utils.IxnoTraCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StepAddAssetViewModel_Factory implements Factory<StepAddAssetViewModel> {
  private final Provider<IxnoTraCache> cacheProvider;

  private final Provider<DashboardRepository> repositoryProvider;

  public StepAddAssetViewModel_Factory(Provider<IxnoTraCache> cacheProvider,
      Provider<DashboardRepository> repositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StepAddAssetViewModel get() {
    // Dependencies are resolved when get() is called, not when the factory is built, and each call
    // constructs a new view model.
    return newInstance(cacheProvider.get(), repositoryProvider.get());
  }

  public static StepAddAssetViewModel_Factory create(Provider<IxnoTraCache> cacheProvider,
      Provider<DashboardRepository> repositoryProvider) {
    return new StepAddAssetViewModel_Factory(cacheProvider, repositoryProvider);
  }

  public static StepAddAssetViewModel newInstance(IxnoTraCache cache,
      DashboardRepository repository) {
    return new StepAddAssetViewModel(cache, repository);
  }
}
