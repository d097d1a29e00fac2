/*
 * Loads a team through MyTeamRepository and converts it with myTeamDataModel() only on success; an
 * Err from the repository passes through map unchanged.
 */
package com.jaldavex.feature.myteam.domain.usecase

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import myteam.MyTeamRepository

class MyTeamUseCase(
    private val myTeamRepository: MyTeamRepository
){
    suspend operator fun invoke(myTeamId: Long): Result<MyTeamDataModel, Throwable> {
        val myTeamResult = myTeamRepository.loadMyTeam(myTeamId)

        return myTeamResult.map {
            it.myTeamDataModel()
        }
    }

    companion object
}
