package com.jaldavex.sdk.navigation

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Named locks that keep the app on its current screen (an emergency error, a mandatory update).
 * A lock taken with unlockable = false stays until the process ends.
 */
@Singleton
class LockManager @Inject constructor() {

    private val locks = mutableMapOf<String, Boolean>()

    fun lock(name: String, unlockable: Boolean) {
        locks[name] = unlockable
    }

    fun unlock(name: String) {
        if (locks[name] == true) locks.remove(name)
    }

    fun isLocked(): Boolean = locks.isNotEmpty()
}
