package app.strings

import io.reactivex.Single

/** The strings translated over the air: applied each time the app comes to the foreground. */
interface OtaStrings {

    /** Succeeds once the first download has been handled. */
    fun observeStrings(): Single<Unit>
}
