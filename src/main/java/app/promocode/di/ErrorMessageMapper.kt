/*
 * Turns a promo code ErrorType into a TextResource that holds the string resource to show. The
 * text argument is used only as the format argument for the length errors and is ignored by every
 * other branch.
 */
package app.promocode.di

import app.promo.ErrorType
import betting2.TextResource

public class ErrorMessageMapper {

    /**
     * The when has no else branch, so it must name every ErrorType, and a new value won't compile
     * until it is mapped here. For example, TOO_SHORT with text "5" yields the too-short string
     * with listOf("5").
     */
    public fun toMessage(errorType: ErrorType, text: String): TextResource =
        when (errorType) {
            ErrorType.NO_VALUE -> TextResource.SingularText(R.string.promo_error_no_value)
            ErrorType.TOO_SHORT -> TextResource.SingularText(R.string.promo_error_too_short, listOf(text))
            ErrorType.TOO_LONG -> TextResource.SingularText(R.string.promo_error_too_long, listOf(text))
            ErrorType.CODE_EXPIRED -> TextResource.SingularText(R.string.promo_error_expired_code)
            ErrorType.INVALID_CODE -> TextResource.SingularText(R.string.promo_error_invalid_code)
            // Hour, day and not-started failures all show the campaign-not-started message.
            ErrorType.INVALID_HOUR,
            ErrorType.INVALID_DAY,
            ErrorType.CAMPAIGN_NOT_STARTED,
            -> TextResource.SingularText(R.string.promo_error_campaign_not_started)

            ErrorType.ALREADY_USED -> TextResource.SingularText(R.string.promo_error_code_already_used)
            ErrorType.EXCEEDED_LIMIT -> TextResource.SingularText(R.string.promo_error_exceeded_limit)
            // Not-eligible shares the pre-registration-only message.
            ErrorType.PRE_REG_ONLY,
            ErrorType.NOT_ELIGIBLE,
            -> TextResource.SingularText(R.string.promo_error_pre_reg_only)

            ErrorType.POST_REG_ONLY -> TextResource.SingularText(R.string.promo_error_post_reg_only)
            ErrorType.UNAVAILABLE_CODE -> TextResource.SingularText(R.string.promo_error_code_unavailable)
            ErrorType.UNKNOWN -> TextResource.SingularText(R.string.promo_error_generic_message_retry_again)
        }
}
