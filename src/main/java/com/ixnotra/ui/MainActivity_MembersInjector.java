/*
 * Hands a MainActivity its IxnoTraCache for Dagger member injection: injectMembers takes one cache
 * from the provider on each call and passes it to injectCache, which assigns the activity's cache
 * field directly.
 */
package com.ixnotra.ui;

import com.ixnotra.utils.IxnoTraCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<IxnoTraCache> cacheProvider;

  public MainActivity_MembersInjector(Provider<IxnoTraCache> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<IxnoTraCache> cacheProvider) {
    return new MainActivity_MembersInjector(cacheProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectCache(instance, cacheProvider.get());
  }

  /**
   * Writes the field with no null check, so a null cache is stored as given.
   */
  public static void injectCache(MainActivity instance, IxnoTraCache cache) {
    instance.cache = cache;
  }
}
