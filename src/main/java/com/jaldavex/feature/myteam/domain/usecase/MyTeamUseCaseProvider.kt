/*
 * Builds MyTeamUseCase for dependency injection. create only wraps a repository Provider, and each
 * get() pulls a repository from it and constructs a new use case.
 */
package com.jaldavex.feature.myteam.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import myteam.MyTeamRepository

class MyTeamUseCaseProvider (
    private val myTeamRepository: Provider<MyTeamRepository>
) : Factory<MyTeamUseCase> {
    override fun get(): MyTeamUseCase {
        return createUseCase(myTeamRepository.get())
    }

    companion object {
        @JvmStatic
        fun create(myTeamRepository: Provider<MyTeamRepository>): MyTeamUseCaseProvider {
            return MyTeamUseCaseProvider(myTeamRepository)
        }

        /**
         * Direct construction path that needs no Provider.
         */
        fun createUseCase(myTeamRepository: MyTeamRepository): MyTeamUseCase {
            return MyTeamUseCase(myTeamRepository)
        }
    }
}
