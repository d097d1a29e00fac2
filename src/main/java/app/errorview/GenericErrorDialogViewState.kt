/*
 * Pairs a generic error dialog's modal with its bet error, which may be null.
 */
package app.errorview

import betting.error.BetError
import com.jaldavex.tactics.modals.ModalContent.BasicModal

public data class GenericErrorDialogViewState(
    val errorCode: BetError?,
    val modalViewState: BasicModal,
)
