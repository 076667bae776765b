/*
 * Dagger module that builds the DashboardRepository from the network service and the IxnoTraCache,
 * as a singleton binding.
 */
package com.ixnotra.dependencies.modules;

import com.ixnotra.network.DashboardService;
import com.ixnotra.repository.DashboardRepository;
import com.ixnotra.utils.IxnoTraCache;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class DataProviderModule {
    @Provides
    @Singleton
    DashboardRepository provideDashboardRepository(DashboardService dashboardService, IxnoTraCache ixnoTraCache) {
        return new DashboardRepository(dashboardService,ixnoTraCache);
    }
}
