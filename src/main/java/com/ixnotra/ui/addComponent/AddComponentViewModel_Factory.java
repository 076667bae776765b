/*
 * Creates AddComponentViewModel instances from a cache and a dashboard repository. get asks both
 * providers for a value on every call and passes them to newInstance, so each get returns a new
 * view model.
 */
package com.ixnotra.ui.addComponent;

import com.ixnotra.repository.DashboardRepository;
import com.ixnotra.utils.IxnoTraCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddComponentViewModel_Factory implements Factory<AddComponentViewModel> {
  private final Provider<IxnoTraCache> cacheProvider;

  private final Provider<DashboardRepository> repositoryProvider;

  public AddComponentViewModel_Factory(Provider<IxnoTraCache> cacheProvider,
      Provider<DashboardRepository> repositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddComponentViewModel get() {
    return newInstance(cacheProvider.get(), repositoryProvider.get());
  }

  public static AddComponentViewModel_Factory create(
      Provider<IxnoTraCache> cacheProvider,
      Provider<DashboardRepository> repositoryProvider) {
    return new AddComponentViewModel_Factory(cacheProvider, repositoryProvider);
  }

  /**
   * Constructs the view model directly from given values, for callers that already hold the
   * dependencies rather than providers.
   */
  public static AddComponentViewModel newInstance(IxnoTraCache cache,
      DashboardRepository repository) {
    return new AddComponentViewModel(cache, repository);
  }
}
