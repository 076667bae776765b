/*
 * Dagger factory for the DashboardService binding. get takes a Retrofit from its provider and
 * passes it, with the module, to the static helper, which calls
 * NetworkModule.provideDashboardService and rejects a null result.
 */
package com.ixnotra.dependencies.modules;

import com.ixnotra.network.DashboardService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideDashboardServiceFactory
    implements Factory<DashboardService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideDashboardServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DashboardService get() {
    // No caching here: every call asks Retrofit to create a new service implementation.
    return provideDashboardService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideDashboardServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideDashboardServiceFactory(module, retrofitProvider);
  }

  public static DashboardService provideDashboardService(NetworkModule module, Retrofit retrofit) {
    // A null service from the module fails here with the message below.
    return Preconditions.checkNotNull(
        module.provideDashboardService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
