package nl

import com.github.michaelbull.result.Result
import footer.links.FooterDynamicLink
import io.reactivex.Single
import sessionmodel.SessionActivity

/**
 * The footer's data: the remote links shown under every screen and the session activity of the
 * logged-in user.
 */
interface FooterRepository {
    suspend fun fetchSessionActivity(): Result<SessionActivity, Throwable>

    fun getFooter(): Single<List<FooterDynamicLink>>
}
