/*
 * Dagger factory for ScanQRCodeViewModel, building each instance from the values its cache and
 * repository providers return.
 */
package com.ixnotra.ui.scanQrCode;

import com.ixnotra.repository.DashboardRepository;
import com.ixnotra.utils.IxnoTraCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanQRCodeViewModel_Factory implements Factory<ScanQRCodeViewModel> {
  private final Provider<IxnoTraCache> cacheProvider;

  private final Provider<DashboardRepository> repositoryProvider;

  public ScanQRCodeViewModel_Factory(Provider<IxnoTraCache> cacheProvider,
      Provider<DashboardRepository> repositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ScanQRCodeViewModel get() {
    // Both providers are read on every call and a new view model is returned, so two get() calls
    // give two distinct objects.
    return newInstance(cacheProvider.get(), repositoryProvider.get());
  }

  public static ScanQRCodeViewModel_Factory create(Provider<IxnoTraCache> cacheProvider,
      Provider<DashboardRepository> repositoryProvider) {
    return new ScanQRCodeViewModel_Factory(cacheProvider, repositoryProvider);
  }

  /**
   * Constructs from concrete dependencies; get() funnels through here, so both paths build the
   * view model the same way.
   */
  public static ScanQRCodeViewModel newInstance(IxnoTraCache cache,
      DashboardRepository repository) {
    return new ScanQRCodeViewModel(cache, repository);
  }
}
