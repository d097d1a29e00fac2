/*
 * A factory that builds AllBetsPagingUseCase from a CalendarRepository provider. The create method
 * wraps the provider, and each get call pulls a repository from it and builds a new use case.
 */
package com.jaldavex.offer.allbets.domain.usecase

import calendar.CalendarRepository
import dagger.internal.Factory
import javax.inject.Provider

class AllBetsPagingUseCaseProvider(
    private val calendarRepository: Provider<CalendarRepository>,
) : Factory<AllBetsPagingUseCase> {
    override fun get(): AllBetsPagingUseCase = newInstance(calendarRepository.get())

    companion object {
        @JvmStatic
        fun create(calendarRepository: Provider<CalendarRepository>): AllBetsPagingUseCaseProvider =
            AllBetsPagingUseCaseProvider(calendarRepository)

        // Builds the use case directly from a repository that is already at hand, without going
        // through a Provider.
        fun newInstance(calendarRepository: CalendarRepository): AllBetsPagingUseCase =
            AllBetsPagingUseCase(calendarRepository)
    }
}
