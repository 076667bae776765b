/*
 * Creates ConfigureAlertViewModel instances from a cache Provider and a repository Provider. get()
 * takes a value from each Provider and hands both to newInstance, which callers can also use
 * directly with ready-made arguments.
 */
package com.ixnotra.ui.configurealert;

import com.ixnotra.repository.DashboardRepository;
import com.ixnotra.utils.IxnoTraCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigureAlertViewModel_Factory implements Factory<ConfigureAlertViewModel> {
  private final Provider<IxnoTraCache> cacheProvider;

  private final Provider<DashboardRepository> repositoryProvider;

  public ConfigureAlertViewModel_Factory(Provider<IxnoTraCache> cacheProvider,
      Provider<DashboardRepository> repositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ConfigureAlertViewModel get() {
    // The Providers are read on each get(), not at construction, so every view model receives
    // whatever they return at that moment.
    return newInstance(cacheProvider.get(), repositoryProvider.get());
  }

  public static ConfigureAlertViewModel_Factory create(
      Provider<IxnoTraCache> cacheProvider,
      Provider<DashboardRepository> repositoryProvider) {
    return new ConfigureAlertViewModel_Factory(cacheProvider, repositoryProvider);
  }

  /**
   * Holds the plain constructor call, so code with its own cache and repository can build the view
   * model without Providers.
   */
  public static ConfigureAlertViewModel newInstance(IxnoTraCache cache,
      DashboardRepository repository) {
    return new ConfigureAlertViewModel(cache, repository);
  }
}
