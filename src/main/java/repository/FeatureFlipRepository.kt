package repository

import app.meldalio.FeatureFlag
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

/**
 * The feature flags: fetched from the server, stored on the device, and overridable (admin screen).
 */
interface FeatureFlipRepository {
    /** Completes once the first fetch has been stored. */
    fun observeInitialFlags(): Single<Unit>

    /** The flag's value: its override, else the fetched value, else its default. */
    suspend fun getFeature(flag: FeatureFlag): Boolean

    /** Emits true after each fetch is stored and false when the flags are invalidated. */
    fun observeChanges(): Observable<Boolean>

    /** Fetches every known flag from the server and stores them. */
    fun refresh()

    /** Overrides the flag's value, or removes the override when [value] is null. */
    suspend fun overrideFeature(flag: FeatureFlag, value: Boolean?)

    fun observeFeature(ff: FeatureFlag): Flow<Boolean>

    fun invalidate()

    /** Forgets the fetched state, so the flags count as not loaded, and fetches them again. */
    fun clear()
}
