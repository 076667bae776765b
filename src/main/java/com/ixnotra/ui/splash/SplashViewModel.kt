/*
 * An empty view model that only receives the injected cache and the dashboard repository; it adds
 * no behavior of its own.
 */
package com.ixnotra.ui.splash

import androidx.lifecycle.ViewModel

import com.ixnotra.repository.DashboardRepository
import com.ixnotra.utils.IxnoTraCache

import javax.inject.Inject

class SplashViewModel @Inject constructor(
    cache: IxnoTraCache, val repository: DashboardRepository,
) : ViewModel() {

}
