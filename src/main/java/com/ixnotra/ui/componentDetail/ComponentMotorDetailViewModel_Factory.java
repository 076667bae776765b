/*
 * Creates ComponentMotorDetailViewModel objects from a cache provider and a repository provider.
 * Construction and create only hold on to the providers. Each get() pulls the cache and then the
 * repository and passes them to newInstance, which calls the view-model constructor with the same
 * two arguments.
 */
package com.ixnotra.ui.componentDetail;

import com.ixnotra.repository.DashboardRepository;
import com.ixnotra.utils.IxnoTraCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComponentMotorDetailViewModel_Factory
    implements Factory<ComponentMotorDetailViewModel> {
  private final Provider<IxnoTraCache> cacheProvider;

  private final Provider<DashboardRepository> repositoryProvider;

  public ComponentMotorDetailViewModel_Factory(
      Provider<IxnoTraCache> cacheProvider,
      Provider<DashboardRepository> repositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * A new view model is built on every call, with values fetched from the providers at that
   * moment.
   */
  @Override
  public ComponentMotorDetailViewModel get() {
    return newInstance(cacheProvider.get(), repositoryProvider.get());
  }

  public static ComponentMotorDetailViewModel_Factory create(
      Provider<IxnoTraCache> cacheProvider,
      Provider<DashboardRepository> repositoryProvider) {
    return new ComponentMotorDetailViewModel_Factory(cacheProvider, repositoryProvider);
  }

  /**
   * Skips the providers entirely, so a caller with both dependencies in hand can construct the
   * view model directly.
   */
  public static ComponentMotorDetailViewModel newInstance(
      IxnoTraCache cache, DashboardRepository repository) {
    return new ComponentMotorDetailViewModel(cache, repository);
  }
}
