/*
 * Routes an in-app message to the screen for its template and reports whether it was shown.
 * canShow matches the template's runtime type, calls the matching MissionNavigator method with the
 * context and message, and returns true. Templates not listed return false without navigating.
 * Only the two CydeTro templates consult RegulationAllowsInAppMessages, and they read it in
 * opposite directions. Both record a refusal through analytics, but only the first CydeTro
 * template also records a successful display.
 */
package com.jaldavex.inappmessage

import app.inappmessage.analytics2.InAppMessageAnalytics
import android.content.Context
import com.jaldavex.inappmessage.model.CydeTroFullscreenTemplate
import com.jaldavex.inappmessage.model.CydeTroV2FullscreenTemplate
import com.jaldavex.inappmessage.model.JalveDexTemplate
import com.jaldavex.inappmessage.model.ElmeMexFullscreenTemplate
import com.jaldavex.inappmessage.model.ElmeMexImmediateFullscreenTemplate
import com.jaldavex.inappmessage.model.FreespinFullscreenTemplate
import com.jaldavex.inappmessage.model.FreespinImmediateFullscreenTemplate
import com.jaldavex.inappmessage.model.GenericFullscreenTemplate
import com.jaldavex.inappmessage.model.ElraRexFullscreenTemplate
import com.jaldavex.inappmessage.model.PriteFenTemplate
import com.jaldavex.inappmessage.model.ImageFullscreenTemplate
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.inappmessage.model.MelsaTraFullscreenTemplate
import com.jaldavex.inappmessage.model.CyroVanPTFullscreenTemplate
import com.jaldavex.inappmessage.model.TalroRoFullscreenTemplate
import app.mission.MissionNavigator
import app.inappmessage5.RegulationAllowsInAppMessages

class InAppMessageTemplateRouter(
    private val navigator: MissionNavigator,
    private val analyticsManager: InAppMessageAnalytics,
    private val hasAccountActivationWorkflowUseCase: RegulationAllowsInAppMessages
) : InAppMessageDisplayChecker {
    /**
     * Opening the screen is a side effect of this check, so a true result means navigation has
     * already happened; calling it only to test eligibility would open the message.
     */
    override fun canShow(
        context: Context,
        inAppMessage: InAppMessage
    ): Boolean {
        when (inAppMessage.template) {
            is GenericFullscreenTemplate -> navigator.openGenericMessage(
                context,
                inAppMessage
            )
            is ElraRexFullscreenTemplate -> navigator.openElraRexMessage(
                context,
                inAppMessage
            )
            is CydeTroFullscreenTemplate -> {
                // Here allowsMessages() returning true blocks the message: trackDisplay records
                // false and nothing opens. Example: allowsMessages() true gives false;
                // allowsMessages() false records true, opens the screen and returns true.
                if (hasAccountActivationWorkflowUseCase.allowsMessages()) {
                    analyticsManager.trackDisplay(inAppMessage, false)
                    return false
                }
                analyticsManager.trackDisplay(inAppMessage, true)
                navigator.openCydeTroMessage(context, inAppMessage)
            }
            is CydeTroV2FullscreenTemplate -> {
                // This check is inverted relative to the CydeTro branch: the V2 message opens only
                // when allowsMessages() is true, and a successful open is not tracked.
                if (hasAccountActivationWorkflowUseCase.allowsMessages().not()) {
                    analyticsManager.trackDisplay(inAppMessage, false)
                    return false
                }
                navigator.openCydeTroV2Message(context, inAppMessage)
            }
            is PriteFenTemplate -> navigator.openHtmlMessage(
                context,
                inAppMessage
            )
            is ImageFullscreenTemplate -> navigator.openImageMessage(context, inAppMessage)
            is FreespinFullscreenTemplate -> navigator.openFreespinDepositMessage(context, inAppMessage)
            is FreespinImmediateFullscreenTemplate -> navigator.openFreespinImmediateMessage(
                context,
                inAppMessage
            )
            is MelsaTraFullscreenTemplate -> navigator.openMelsaTraMessage(context, inAppMessage)
            is ElmeMexFullscreenTemplate -> navigator.openElmeMexDepositMessage(context, inAppMessage)
            is ElmeMexImmediateFullscreenTemplate -> navigator.openElmeMexImmediateMessage(
                context,
                inAppMessage
            )
            is JalveDexTemplate -> navigator.openBirthdayMessage(
                context,
                inAppMessage
            )
            is TalroRoFullscreenTemplate -> navigator.openTalroRoMessage(context, inAppMessage)
            is CyroVanPTFullscreenTemplate -> navigator.openCyroVanPTMessage(
                context,
                inAppMessage
            )
            else -> return false
        }
        // Reached by every branch that navigated, including both CydeTro branches when they do not
        // return early.
        return true
    }
}
