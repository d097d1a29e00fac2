package com.jaldavex.feature.myteam.data.repository

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.coroutines.runSuspendCatching
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import myteam.MyTeamRepository

class MyTeamRepositoryImpl(
    private val dispatcherIO: CoroutineDispatcher
) : MyTeamRepository {
     /**
      * Runs on dispatcherIO; runSuspendCatching turns a thrown exception into Err but lets
      * cancellation propagate.
      */
     override suspend fun loadMyTeam(myTeamId: Long): Result<Nothing, Throwable> = withContext(dispatcherIO) {
        runSuspendCatching {
            TODO()
        }
    }
}
