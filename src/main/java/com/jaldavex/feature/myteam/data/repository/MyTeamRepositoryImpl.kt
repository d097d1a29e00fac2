package com.jaldavex.feature.myteam.data.repository

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.coroutines.runSuspendCatching
import com.jaldavex.feature.myteam.data.api.MyTeamApi
import com.jaldavex.feature.myteam.data.api.MyTeamDto
import com.jaldavex.feature.myteam.domain.exception.NoEligibleDataException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import myteam.MyTeamRepository

class MyTeamRepositoryImpl(
    private val myTeamApi: MyTeamApi,
    private val dispatcherIO: CoroutineDispatcher
) : MyTeamRepository {
     /**
      * Runs on dispatcherIO; runSuspendCatching turns a thrown exception into Err but lets
      * cancellation propagate.
      * A team with no player to pick fails with NoEligibleDataException.
      */
     override suspend fun loadMyTeam(myTeamId: Long): Result<MyTeamDto, Throwable> = withContext(dispatcherIO) {
        runSuspendCatching {
            myTeamApi.getMyTeam(myTeamId).also { if (it.players.isEmpty()) throw NoEligibleDataException() }
        }
    }
}
