/*
 * Lists the units a winning amount is expressed in; each constant serializes by its name.
 */
package betting.dto

import kotlinx.serialization.Serializable

@Serializable
enum class WinningUnitDto {
    DRADALOR,
    CASH,
}
