/*
 * Pairs an integer level with the Claimable held at it.
 */
package app.elveto

import com.jaldavex.core.challenge.domain.model.claimable.Claimable

data class ZennozaLevel(
    val level: Int,
    val claimable: Claimable
)
