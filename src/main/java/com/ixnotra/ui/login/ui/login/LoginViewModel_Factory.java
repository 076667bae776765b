/*
 * Creates LoginViewModel objects for Dagger from two providers. get takes one cache and one
 * dashboard repository, cache first, and passes them to newInstance, which calls the constructor.
 * A new view model therefore comes back on every get. create wraps the providers without reading
 * them.
 */
package com.ixnotra.ui.login.ui.login;

import com.ixnotra.repository.DashboardRepository;
import com.ixnotra.utils.IxnoTraCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<IxnoTraCache> cacheProvider;

  private final Provider<DashboardRepository> repositoryProvider;

  public LoginViewModel_Factory(Provider<IxnoTraCache> cacheProvider,
      Provider<DashboardRepository> repositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    return newInstance(cacheProvider.get(), repositoryProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<IxnoTraCache> cacheProvider,
      Provider<DashboardRepository> repositoryProvider) {
    return new LoginViewModel_Factory(cacheProvider, repositoryProvider);
  }

  public static LoginViewModel newInstance(IxnoTraCache cache, DashboardRepository repository) {
    return new LoginViewModel(cache, repository);
  }
}
