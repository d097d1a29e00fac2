/*
 * Two-value mode enum; with no SerialName, JSON carries the constant names Dradalor and RealMoney
 * as they stand.
 */
package betting.dto

import kotlinx.serialization.Serializable

@Serializable
enum class DradalorModeDto {
        Dradalor,
        RealMoney,
}
