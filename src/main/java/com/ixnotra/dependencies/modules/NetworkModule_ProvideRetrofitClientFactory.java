/*
 * Dagger factory for the Retrofit binding. get takes an OkHttpClient from its provider and passes
 * it, with the module, to the static helper, which calls NetworkModule.provideRetrofitClient and
 * rejects a null result.
 */
package com.ixnotra.dependencies.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitClientFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideRetrofitClientFactory(
      NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // No caching here: each call builds a new Retrofit around whatever client the provider
    // returns.
    return provideRetrofitClient(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideRetrofitClientFactory create(
      NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRetrofitClientFactory(module, okHttpClientProvider);
  }

  public static Retrofit provideRetrofitClient(NetworkModule module, OkHttpClient okHttpClient) {
    // A null Retrofit from the module fails here with the message below.
    return Preconditions.checkNotNull(
        module.provideRetrofitClient(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
