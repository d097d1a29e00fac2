package beterror

import betting.error.BetError
import com.jaldavex.tactics.modals.ModalContent

/**
 * A bet error dialog and the error it shows (null for a generic one), so that its confirmation can
 * be routed by error.
 */
data class BetErrorModal(
    val error: BetError?,
    val modal: ModalContent.BasicModal,
)
