/*
 * Builds the first account-activation banner, counting the whole days left until the message
 * expires from the current time given by the system wrapper. The count is passed as both the
 * plural quantity and the format argument, so the resource picks the wording.
 */
package app.inappmessage.mapper

import drabero.AccountActivationV1BannerViewState
import app.platform.SystemWrapper
import betting2.TextResource
import com.jaldavex.inappmessage.model.AccountActivationV1BannerTemplate
import com.jaldavex.inappmessage.model.InAppMessage
import inappmessage.R
import kotlin.math.ceil
import kotlin.math.max
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit

class DrabeRoMapper(private val systemWrapper: SystemWrapper) {

    fun createDrabeRo(
        template: AccountActivationV1BannerTemplate,
        accountActivationMessage: InAppMessage
    ): AccountActivationV1BannerViewState {
        // This is negative once the local expiry time has passed. For example, 36 hours left is
        // 1.5 days and shows as 2, one millisecond left shows as 1, and an expired message shows
        // as 0.
        val millisecondsLeft = accountActivationMessage.expirationLocalTimestampMs - systemWrapper.currentTimeMillis()

        // Whole days until expiration, rounded up and never negative
        val remainingDays = max(0, ceil(millisecondsLeft.milliseconds.toDouble(DurationUnit.DAYS)).toInt())

        return AccountActivationV1BannerViewState(
            remainingDays = TextResource.PluralText(
                R.plurals.daysLeft,
                remainingDays,
                listOf(remainingDays)
            ),
            actionText = template.actionText,
            cta = template.ctaText,
            deeplink = template.appLink,
            messageIdentifier = accountActivationMessage.identifier
        )
    }
}
