package session

import app.elveto.LadderStatus
import app.elveto.ZennozaMission
import app.elveto.ZennoZaCompletion
import app.elveto.ZennoZaResult
import com.github.michaelbull.result.Result
import kotlinx.coroutines.flow.Flow

/**
 * The Zennoza ladder of the logged-in user: its status (fetched, kept and observed), the page
 * (level) shown, the completed steps and the reward that completes the ladder.
 */
interface SessionRepository {
    suspend fun fetchProfile(id: String): Result<LadderStatus, ZennoZaResult>

    suspend fun fetchPage(level: Int): Result<Unit, Throwable>

    fun handleEvent(child: ZennozaMission.Expired): Result<Unit, ZennoZaResult>

    suspend fun updateSetting(key: String, value: Boolean)

    suspend fun deleteItem(id: String): Boolean

    fun clearSession(): Result<Unit, ZennoZaResult>

    fun setSettings(settings: ZennoZaCompletion?)

    fun getSettings(): ZennoZaCompletion?

    fun getConfig(): LadderStatus

    fun observeStatus(): Flow<LadderStatus>
}
