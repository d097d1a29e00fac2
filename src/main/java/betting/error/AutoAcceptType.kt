/*
 * Enumerates the auto-accept settings a bet placement request can carry, serialized by constant
 * name.
 */
package betting.error

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jaldavex.frontsharedcomponents.betting.data.api.dto.placement.AutoAcceptTypeDto")
enum class AutoAcceptType {
    NONE,
    ACCEPT_NOTHING,
    ACCEPT_ALL,
}
