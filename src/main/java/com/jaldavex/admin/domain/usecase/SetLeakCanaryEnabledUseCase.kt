/*
 * Turns leak detection on or off by passing the flag unchanged to LeakCanaryRepository.
 */
package com.jaldavex.admin.domain.usecase

import leakdetection.LeakCanaryRepository

class SetLeakCanaryEnabledUseCase(
    private val leakCanaryRepository: LeakCanaryRepository,
) {

    fun setEnabled(enabled: Boolean) {
        leakCanaryRepository.setEnabled(enabled)
    }
}
