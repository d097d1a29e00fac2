/*
 * Runs the Zennoza ladder use cases against FakeLadder, a SessionRepository that always returns
 * the same ladder and records the levels passed to fetchPage. Ladders are built from finished,
 * started and ready-to-claim children over five levels. The tests compare three results: the page
 * fetched by UpdateZennozaTargetUseCase, the step chosen by GetCurrentStepUseCase, and the answer
 * of ZennozaRangeCheckUseCase.
 */
package com.jaldavex.feature.missionfreequest.domain.usecase

import app.elveto.LadderStatus
import app.elveto.ZennozaMission
import app.elveto.ZennoZaCompletion
import app.elveto.ZennoZaResult
import app.elveto.ZennozaLevel
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.jaldavex.core.challenge.domain.model.claimable.Claimable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import session.SessionRepository

/** Which step of the Zennoza ladder is current, which page opens, and whether a reward can be claimed. */
class ZennozaLadderStepTest {

    /**
     * Every method except fetchPage returns a constant. fetchPage appends its level, so a test can
     * see which pages were requested and how many times.
     */
    private class FakeLadder(private val ladder: LadderStatus) : SessionRepository {
        val fetchedPages = mutableListOf<Int>()
        override suspend fun fetchProfile(id: String): Result<LadderStatus, ZennoZaResult> = Ok(ladder)
        override suspend fun fetchPage(level: Int): Result<Unit, Throwable> = Ok(Unit).also { fetchedPages += level }
        override fun handleEvent(child: ZennozaMission.Expired): Result<Unit, ZennoZaResult> = Ok(Unit)
        override suspend fun updateSetting(key: String, value: Boolean) = Unit
        override suspend fun deleteItem(id: String): Boolean = false
        override fun clearSession(): Result<Unit, ZennoZaResult> = Ok(Unit)
        override fun setSettings(settings: ZennoZaCompletion?) = Unit
        override fun getSettings(): ZennoZaCompletion? = null
        override fun getConfig(): LadderStatus = ladder
        override fun observeStatus(): Flow<LadderStatus> = flowOf(ladder)
    }

    /**
     * Ids are s, r or f followed by the level, so assertions can identify the chosen child; the
     * level is passed in two argument positions.
     */
    private fun started(level: Int) =
        ZennozaMission.Started("s$level", 0, 0, "", level, level, "", null, null, emptyList(), 0, 0, 3)

    private fun readyToClaim(level: Int) =
        ZennozaMission.ReadyToClaim("r$level", 0, 0, "", level, level, "", null, null, emptyList(), 0, 3, 3)

    private fun finished(level: Int) = ZennozaMission.Finished("f$level", 0, 0, "", level, level, null, null)

    /**
     * Five levels numbered 1 to 5, each carrying a Dradalor amount equal to its number, so level 5
     * is the last.
     */
    private val levels = (1..5).map { ZennozaLevel(it, Claimable.Dradalor(it.toDouble())) }

    private fun startedLadder(children: List<ZennozaMission>) = LadderStatus.LadderStarted(
        "ladder", "", "", 0, 0, children, levels, 1, "", "", "", null, null,
    )

    private fun readyLadder(children: List<ZennozaMission>) = LadderStatus.LadderReadyToClaim(
        "ladder", "", "", 0, 0, children, levels, 1, "", "", "", null,
    )

    /**
     * runBlocking returns the value of its last expression, and assertEquals returns Unit, so the
     * test method still returns Unit as JUnit expects.
     */
    @Test
    fun aStartedLadderOpensOnItsHighestStartedStep() = runBlocking {
        val ladder = startedLadder(listOf(finished(1), started(2), started(3)))
        val repository = FakeLadder(ladder)

        // execute is called inside runBlocking, so the page fetch has completed before the
        // assertions run.
        UpdateZennozaTargetUseCase(repository, Dispatchers.Unconfined).execute()

        // Of the started children at levels 2 and 3, only the highest, 3, is fetched, and only
        // once; the finished level 1 is passed over.
        assertEquals(listOf(3), repository.fetchedPages)
        assertEquals("s3", GetCurrentStepUseCase().getCurrentStep(ladder)?.identifier)
    }

    @Test
    fun aLadderReadyToClaimOpensOnItsLowestClaimableStep() = runBlocking {
        val ladder = readyLadder(listOf(finished(1), readyToClaim(2), readyToClaim(4)))
        val repository = FakeLadder(ladder)

        UpdateZennozaTargetUseCase(repository, Dispatchers.Unconfined).execute()

        // With claimable children at levels 2 and 4, the lowest, 2, is both fetched and chosen as
        // the current step, skipping the finished level 1.
        assertEquals(listOf(2), repository.fetchedPages)
        assertEquals("r2", GetCurrentStepUseCase().getCurrentStep(ladder)?.identifier)
    }

    @Test
    fun onlyAStepBelowTheLastLevelCanStillBeClaimed() {
        // A ready step at level 4 of 5 is claimable, one at level 5 is not, and a ladder that is
        // only started is not claimable.
        assertTrue(ZennozaRangeCheckUseCase(FakeLadder(readyLadder(listOf(readyToClaim(4))))).isClaimable())
        assertFalse(ZennozaRangeCheckUseCase(FakeLadder(readyLadder(listOf(readyToClaim(5))))).isClaimable())
        assertFalse(ZennozaRangeCheckUseCase(FakeLadder(startedLadder(listOf(started(2))))).isClaimable())
    }
}
