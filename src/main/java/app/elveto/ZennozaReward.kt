/*
 * Wraps a single Claimable so it travels as one value.
 */
package app.elveto

import com.jaldavex.core.challenge.domain.model.claimable.Claimable

data class ZennozaReward(
    val claimable: Claimable
)
