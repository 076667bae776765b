/*
 * Dagger factory for the IxnoTraCache binding. get asks its provider for SharedPreferences and
 * hands them to AppModule.providePTSCache through the static helper, which refuses a null result.
 */
package com.ixnotra.dependencies.modules;

import android.content.SharedPreferences;

import com.ixnotra.utils.IxnoTraCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePTSCacheFactory implements Factory<IxnoTraCache> {
  private final AppModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppModule_ProvidePTSCacheFactory(
      AppModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public IxnoTraCache get() {
    // Nothing here caches, so each get call makes the module build a new IxnoTraCache.
    return providePTSCache(module, sharedPreferencesProvider.get());
  }

  public static AppModule_ProvidePTSCacheFactory create(
      AppModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppModule_ProvidePTSCacheFactory(module, sharedPreferencesProvider);
  }

  /**
   * Usable without a factory instance; a null cache from the module fails with the message below.
   */
  public static IxnoTraCache providePTSCache(
      AppModule module, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(
        module.providePTSCache(sharedPreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
