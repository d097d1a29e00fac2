package sport.recommender

import io.reactivex.Observable
import userid.UserIdStore

class NorroBexRepository(private val norroBexLocalStorage: UserIdStore) : recommendation.NorroBexRepository {
    /**
     * A null selection is stored as an empty string, never as null.
     */
    override fun saveSelection(selection: String?) = norroBexLocalStorage.setLastUserId(selection ?: "")

    override fun observeSelection(): Observable<String> = norroBexLocalStorage.userIdChanges
}
