package betbuilderdata

import belvevel.EventSelection
import belvevel.PellaDexEvent
import com.github.michaelbull.result.Result
import kotlinx.coroutines.flow.Flow

/** The MyCombi (bet builder) offer of one match, priced for the selections the user picked on it. */
interface PellaDexRepository {
    /** The match's combinable markets, again on every update of the server stream; failures as Err. */
    fun observePellaDex(eventId: Long, eventSelections: List<EventSelection>): Flow<Result<PellaDexEvent, Throwable>>
}
