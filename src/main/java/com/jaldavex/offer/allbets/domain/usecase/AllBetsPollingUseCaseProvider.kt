/*
 * A factory that builds AllBetsPollingUseCase from a CalendarRepository provider. The create
 * method wraps the provider, and each get call pulls a repository from it and returns a new use
 * case.
 */
package com.jaldavex.offer.allbets.domain.usecase

import calendar.CalendarRepository
import dagger.internal.Factory
import javax.inject.Provider

class AllBetsPollingUseCaseProvider(
    private val calendarRepository: Provider<CalendarRepository>,
) : Factory<AllBetsPollingUseCase> {
    override fun get(): AllBetsPollingUseCase = newInstance(calendarRepository.get())

    companion object {
        @JvmStatic
        fun create(calendarRepository: Provider<CalendarRepository>): AllBetsPollingUseCaseProvider =
            AllBetsPollingUseCaseProvider(calendarRepository)

        // Builds the use case directly when a repository instance is already available.
        fun newInstance(calendarRepository: CalendarRepository): AllBetsPollingUseCase =
            AllBetsPollingUseCase(calendarRepository)
    }
}
