/*
 * Injected ViewModel for the tutorial screen that keeps the repository as a property but not the
 * cache.
 */
package com.ixnotra.ui.tutorial

import androidx.lifecycle.ViewModel
import com.ixnotra.repository.DashboardRepository
import com.ixnotra.utils.IxnoTraCache
import javax.inject.Inject

class TutorialViewModel @Inject constructor(
    cache: IxnoTraCache,
    val repository: DashboardRepository
) : ViewModel()
