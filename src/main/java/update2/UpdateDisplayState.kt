package update2

import app.update2.UpdateType

/**
 * Each UpdateResult except None maps to one subclass, which UpdateViewModel emits as an effect.
 * Only the in-app and not-supported states carry an UpdateType.
 */
sealed class UpdateDisplayState {

    /** Display the in app update. */
    data class DisplayInAppUpdate(
        val updateType: UpdateType,
        val updateUrl: String,
    ) : UpdateDisplayState()

    /** Display the not available update screen. */
    data object DisplayNotAvailableUpdate : UpdateDisplayState()

    /** Display the not supported version screen. */
    data class DisplayNotSupportedVersion(
        val updateType: UpdateType,
    ) : UpdateDisplayState()

    /** Display the out app mandatory update screen. */
    data class DisplayOutAppMandatoryUpdate(
        val updateUrl: String,
    ) : UpdateDisplayState()

    /** Display the out app optional update screen. */
    data class DisplayOutAppOptionalUpdate(
        val updateUrl: String,
    ) : UpdateDisplayState()
}
