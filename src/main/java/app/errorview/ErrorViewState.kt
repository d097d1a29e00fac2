/*
 * Pairs a bet error's display message with the modal that shows it.
 */
package app.errorview

import com.jaldavex.tactics.modals.ModalContent.BasicModal

public data class ErrorViewState(val message: String, val modalViewState: BasicModal)
