/*
 * Supplies the claim background and stripe colours as fixed Colors extensions, plus a corner
 * radius from Radius400.
 */
package zennoza.claim

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.text.style.Radius

internal object ClaimColors {

    fun Colors.bgClaim(): Color = Color(0xFFFFAE00)

    fun Colors.bgClaimStripe(): Color = Color(0xFFFFCC00)

    val radius: Dp = Radius.Radius400.value
}
