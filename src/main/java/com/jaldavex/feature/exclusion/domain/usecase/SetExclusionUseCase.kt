/*
 * Submits an exclusion request with a chosen reason and an end date converted to a day count, with
 * force logout switched off during the request.
 */
package com.jaldavex.feature.exclusion.domain.usecase

import com.jaldavex.feature.login.domain.usecase.ForceLogoutUseCase
import com.github.michaelbull.result.Result
import app.extensions.daysFromNow
import java.util.Date
import repository.ExclusionRepository

class SetExclusionUseCase(
    private val exclusionRepository: ExclusionRepository,
    private val setForceLogoutEnabledUseCase: ForceLogoutUseCase,
    ) {

        suspend fun execute(selectedReason: String, selectedDate: Date): Result<Unit, Throwable> {
            // Force logout stays disabled unless the request fails
            setForceLogoutEnabledUseCase.setForceLogout(isForceLogoutEnabled = false)
            // Adds one to the daysFromNow result before submitting. For example, if that extension
            // returns 6 for the chosen date, the repository receives 7.
            val selectedDay = selectedDate.daysFromNow() + 1

            val result = exclusionRepository.submitExclusion(selectedReason, selectedDay)
            if (result.isErr) {
                setForceLogoutEnabledUseCase.setForceLogout(isForceLogoutEnabled = true)
            }
            return result
        }
    }
