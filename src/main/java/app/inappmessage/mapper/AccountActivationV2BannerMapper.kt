/*
 * Builds the state for the second account-activation banner from a template, an in-app message and
 * an optional count of remaining days. Exactly one of the two time labels is visible: the day
 * count when a value is given, or a fixed no-time text when it is not. Strings come from the
 * application context's resources, which are read again on each access. The wording of the day
 * label depends on the regulation.
 */
package app.inappmessage.mapper

import drabero.AccountActivationV2BannerViewState
import android.content.Context
import android.content.res.Resources
import betting2.Visibility
import build.constants.AppRegulation
import com.jaldavex.compose.R
import com.jaldavex.inappmessage.model.AccountActivationV2BannerTemplate
import com.jaldavex.inappmessage.model.InAppMessage

class AccountActivationV2BannerMapper(
    private val appContext: Context,
    private val appRegulation: AppRegulation
) {
    private val resources: Resources
        get() = appContext.resources

    internal fun createDrabeRo(
        template: AccountActivationV2BannerTemplate,
        accountActivationMessage: InAppMessage,
        remainingDays: Int?
    ): AccountActivationV2BannerViewState {
        val labelDaysLeft: Visibility
        val labelNoTime: Visibility
        // Only a null remainingDays selects the fallback. A count of zero or below still takes the
        // day-count branch.
        if (remainingDays != null) {
            labelDaysLeft = when (appRegulation) {
                // These regulations format the number into a single string, so 1 and 3 share one
                // template. PL uses a plural resource, where the count chooses the word form and
                // is also the format argument.
                AppRegulation.FR, AppRegulation.PT, AppRegulation.COM, AppRegulation.CI ->
                    Visibility.Visible(resources.getString(R.string.remainingDays, remainingDays))

                AppRegulation.PL ->
                    Visibility.Visible(
                        resources.getQuantityString(R.plurals.daysLeft, remainingDays, remainingDays)
                    )
            }
            labelNoTime = Visibility.Gone
        } else {
            labelDaysLeft = Visibility.Gone
            labelNoTime = Visibility.Visible(resources.getString(account.R.string.noTime))
        }
        return AccountActivationV2BannerViewState(
            remainingTime = labelDaysLeft,
            fallbackNoTime = labelNoTime,
            descriptionText = template.actionText,
            ctaText = template.actionCta,
            ctaLink = template.actionCtaLink,
            messageIdentifier = accountActivationMessage.identifier
        )
    }
}
