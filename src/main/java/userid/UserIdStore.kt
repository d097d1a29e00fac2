/*
 * Keeps the last user id in a relay seeded from storage, exposes only distinct changes, and writes
 * back to storage only when the id differs.
 */
package userid

import com.jaldavex.core.storage.datastore.DataStoreSession
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import app.preferences.PreferenceKey

class UserIdStore(private val localDataSource: DataStoreSession) {

    private val userIdRelay: BehaviorRelay<String> = BehaviorRelay.create()
    val userIdChanges: Observable<String> = userIdRelay.distinctUntilChanged()

    init {
        // Whatever the stored read emits goes into the relay, and an error pushes an empty string
        // instead.
        localDataSource.store(lastUserIdKey, "")
            .subscribe(
                userIdRelay::accept
            ) { userIdRelay.accept("") }
    }

    fun setLastUserId(lastUserId: String) {
        // While the relay has no value yet, this comparison is true, so that id is saved.
        val hasUserIdChanged = userIdRelay.value != lastUserId
        userIdRelay.accept(lastUserId)

        if (hasUserIdChanged) {
            localDataSource.save(lastUserIdKey, lastUserId)
        }
    }

    companion object {
        private val lastUserIdKey = object : PreferenceKey.CustomPreferenceKey {
            override val keyName: String = "LastUserIdKey"
        }
    }
}
