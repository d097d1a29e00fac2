package domain

import com.github.michaelbull.result.Result

/** Sends the ICJE self-assessment score; Err when the server could not take it. */
interface IcjeRepository {
    suspend fun sendResults(score: Int): Result<Unit, Unit>
}
