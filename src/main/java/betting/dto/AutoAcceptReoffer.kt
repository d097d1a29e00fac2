/*
 * Three auto-accept reoffer states; entries serialize by constant name, since none has
 * @SerialName.
 */
package betting.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jaldavex.frontsharedcomponents.betting.data.api.dto.AutoAcceptReofferDto")
enum class AutoAcceptReoffer {
    Accepted,
    Refused,
    Void
}
