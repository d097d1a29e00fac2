package claim.ui

import android.graphics.PointF

/**
 * What the claim tooltip sends to its view model.
 */
sealed interface ClaimAction {
    /** The claim button was tapped; [position] is its centre in root coordinates. */
    data class ClaimTap(val position: PointF) : ClaimAction
}
