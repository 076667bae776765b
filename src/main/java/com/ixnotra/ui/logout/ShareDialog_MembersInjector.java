/*
 * Sets the cache field of a ShareDialog from a single provider, calling its get once for each
 * injectMembers call; no base-type fields are injected.
 */
package com.ixnotra.ui.logout;

import com.ixnotra.utils.IxnoTraCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareDialog_MembersInjector implements MembersInjector<ShareDialog> {
  private final Provider<IxnoTraCache> cacheProvider;

  public ShareDialog_MembersInjector(Provider<IxnoTraCache> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<ShareDialog> create(Provider<IxnoTraCache> cacheProvider) {
    return new ShareDialog_MembersInjector(cacheProvider);
  }

  @Override
  public void injectMembers(ShareDialog instance) {
    injectCache(instance, cacheProvider.get());
  }

  public static void injectCache(ShareDialog instance, IxnoTraCache cache) {
    instance.cache = cache;
  }
}
