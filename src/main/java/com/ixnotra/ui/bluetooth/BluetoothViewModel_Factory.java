/*
 * Creates BluetoothViewModel objects for Dagger from a repository provider and a cache provider:
 * create() wraps the two providers in a factory, and get() pulls one value from each and hands
 * them to newInstance(), which calls the view model's constructor directly.
 */
package com.ixnotra.ui.bluetooth;

import com.ixnotra.repository.DashboardRepository;
import com.ixnotra.utils.IxnoTraCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BluetoothViewModel_Factory implements Factory<BluetoothViewModel> {
  private final Provider<DashboardRepository> repositoryProvider;

  private final Provider<IxnoTraCache> cacheProvider;

  public BluetoothViewModel_Factory(Provider<DashboardRepository> repositoryProvider,
      Provider<IxnoTraCache> cacheProvider) {
    this.repositoryProvider = repositoryProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public BluetoothViewModel get() {
    // Both providers are asked for a value on every get(), so whether instances are shared depends
    // on the providers' own scoping.
    return newInstance(repositoryProvider.get(), cacheProvider.get());
  }

  public static BluetoothViewModel_Factory create(
      Provider<DashboardRepository> repositoryProvider,
      Provider<IxnoTraCache> cacheProvider) {
    return new BluetoothViewModel_Factory(repositoryProvider, cacheProvider);
  }

  public static BluetoothViewModel newInstance(DashboardRepository repository,
      IxnoTraCache cache) {
    return new BluetoothViewModel(repository, cache);
  }
}
