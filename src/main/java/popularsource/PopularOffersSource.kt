package popularsource

import app.event.PopularDomain
import com.github.michaelbull.result.Result
import kotlinx.coroutines.flow.Flow

/** The Popular (top bets) offer of a user, kept up to date by the server's notifications. */
interface PopularOffersSource {

    /** Emits the offer each time it changes, or an Err when the stream fails. */
    fun observePopular(userId: String, withMultipleBets: Boolean): Flow<Result<PopularDomain?, Throwable?>>
}
