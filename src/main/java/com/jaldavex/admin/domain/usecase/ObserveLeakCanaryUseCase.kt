/*
 * Returns whatever LeakCanaryRepository.observe produces, unchanged, to callers.
 */
package com.jaldavex.admin.domain.usecase

import leakdetection.LeakCanaryRepository

class ObserveLeakCanaryUseCase(
    private val leakCanaryRepository: LeakCanaryRepository,
) {
    fun observeLeakCanary() = leakCanaryRepository.observe()
}
