package swizzlingdata

import io.reactivex.Single

/**
 * The app's translations (Brimeto): brimetoStream completes once the first fetch of the remote
 * strings is done, so the splash can wait for it.
 */
interface BrimetoRepository {
    val brimetoStream: Single<Unit>
}
