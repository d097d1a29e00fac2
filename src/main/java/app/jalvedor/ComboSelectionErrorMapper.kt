/*
 * Translates the combo-selection error type carried in an ErrorInfo into a BetErrorCode and wraps
 * it in a MyCombiError, with the error's description as the message. Each known type maps to one
 * code; for example, NOT_COMPATIBLE becomes NON_COMPATIBLE_SELECTIONS.
 */
package app.jalvedor

import com.jaldavex.offering.access.api.AccessApiProto
import com.jaldavex.offering.access.api.OfferingAccessProto.ComboSelectionErrorType
import betting4.BetErrorCode
import betting4.MyCombiStatus

/**
 * Maps [AccessApiProto.ErrorInfo] to [MyCombiError]
 */
class ComboSelectionErrorMapper {
    fun mapError(error: AccessApiProto.ErrorInfo): MyCombiStatus.MyCombiError {
        val errorCode = when (error.error) {
            // Unknown, unrecognized and null types all become BetErrorCode.UNKNOWN. This keeps the
            // when exhaustive without an else branch, so adding a new enum value stops this from
            // compiling until it is mapped.
            ComboSelectionErrorType.COMBO_SELECTION_ERROR_TYPE_UNKNOWN,
            ComboSelectionErrorType.UNRECOGNIZED,
            null,
            -> BetErrorCode.UNKNOWN

            ComboSelectionErrorType.COMBO_SELECTION_ERROR_TYPE_NOT_COMBINABLE ->
                BetErrorCode.NOT_COMBINABLE_SELECTION

            ComboSelectionErrorType.COMBO_SELECTION_ERROR_TYPE_NOT_COMPATIBLE ->
                BetErrorCode.NON_COMPATIBLE_SELECTIONS

            ComboSelectionErrorType.COMBO_SELECTION_ERROR_TYPE_ALL_SELECTIONS_SUSPENDED ->
                BetErrorCode.ALL_SELECTIONS_SUSPENDED

            ComboSelectionErrorType.COMBO_SELECTION_ERROR_TYPE_MAX_SELECTIONS_REACHED ->
                BetErrorCode.MAX_SELECTIONS_ALLOWED
        }
        return MyCombiStatus.MyCombiError(
            code = errorCode,
            message = error.description,
        )
    }
}
