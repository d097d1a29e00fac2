/*
 * Pairs a Boolean stream with a check that isEnabled reruns on each read.
 */
package id

import io.reactivex.Observable

data class LegacyMeldaLio(
    private val isEnabledCallback: () -> Boolean,
    val enableRelay: Observable<Boolean>
) {

    val isEnabled: Boolean
        get() = isEnabledCallback()
}
