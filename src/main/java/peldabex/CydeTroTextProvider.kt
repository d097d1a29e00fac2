/*
 * Turns a fullscreen template into display strings. When the template has an account closure date,
 * it uses the template's action text or a plural remaining-days label. Otherwise it falls back to
 * fixed message resources.
 */
package peldabex

import android.content.Context
import com.jaldavex.inappmessage.model.CydeTroV2FullscreenTemplate
import app.mission.ClaimLabel
import app.mission.MissionStrings
import app.inappmessage5.RemainingDaysCalculator

class CydeTroTextProvider(
    private val appContext: Context,
    private val getRemainingDaysUseCase: RemainingDaysCalculator,
) {

    /**
     * Only the presence of accountClosureDate is checked here. The date value itself is ignored,
     * and actionText is what gets returned.
     */
    fun resolveMessage(template: CydeTroV2FullscreenTemplate): String {
        return template.accountClosureDate?.let {
            template.actionText
        } ?: appContext.getString(MissionStrings.defaultMessage)
    }

    /**
     * remainingDays is passed twice: once as the quantity that picks the plural form, and once as
     * the format argument. For example, 3 selects the form for 3 and shows "3".
     */
    fun formatRemainingDays(template: CydeTroV2FullscreenTemplate): String {
        return template.accountClosureDate?.let {
            getRemainingDaysUseCase.daysUntil(it).let { remainingDays ->
                appContext.resources.getQuantityString(
                    ClaimLabel.remainingDays,
                    remainingDays,
                    remainingDays,
                )
            }
        } ?: appContext.getString(MissionStrings.defaultRemainingDays)
    }
}
