package com.ixnotra.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object Coroutines {

    /**
     * Runs work on the main thread, e.g. from a BLE scan callback that arrives on a binder thread.
     */
    fun runOnUiThread(work: suspend () -> Unit): Job =
        CoroutineScope(Dispatchers.Main).launch { work() }
}
