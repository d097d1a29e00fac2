/*
 * Gathers the screen transitions used by the mission feature and by in-app messages. Mission
 * screens that depend on the host app, such as home, selection, details, terms and shortcuts, are
 * left abstract for an implementation to supply. Every in-app message route and both onboarding
 * routes have default bodies that start a fixed activity. The message defaults leave intent
 * building to the target activity's createIntent and pass the context and the InAppMessage
 * unchanged, so an implementation can override any single route without touching the rest.
 */
package app.mission

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.jaldavex.core.challenge.domain.model.Mission
import com.jaldavex.feature.missionfreequest.ui.ZennozaActivity
import com.jaldavex.feature.sankacommon.ui.ZenvazaInputs
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.inappmessage.ui.cydetro.CydeTroFullscreenActivity
import com.jaldavex.inappmessage.ui.accountactivationreminderv2.CydeTroV2FullscreenActivity
import com.jaldavex.inappmessage.ui.birthday.JalveDexActivity
import com.jaldavex.inappmessage.ui.elmemex.ElmeMexDepositFullscreenActivity
import com.jaldavex.inappmessage.ui.elmemex.ElmeMexImmediateFullscreenActivity
import com.jaldavex.inappmessage.ui.elmemex.melsatra.MelsaTraFullscreenActivity
import com.jaldavex.inappmessage.ui.lanmeno.FreespinDepositFullscreenActivity
import com.jaldavex.inappmessage.ui.lanmeno.FreespinImmediateFullscreenActivity
import com.jaldavex.inappmessage.ui.generic.GenericFullscreenActivity
import com.jaldavex.inappmessage.ui.elrarex.ElraRexFullscreenActivity
import com.jaldavex.inappmessage.ui.html.PriteFenActivity
import com.jaldavex.inappmessage.ui.image.ImageFullscreenActivity
import com.jaldavex.inappmessage.ui.welcomeofferpt.CyroVanPTFullscreenActivity
import com.jaldavex.inappmessage.ui.talroro.TalroRoFullscreenActivity
import com.jaldavex.mission.ui.onboarding.MissionOnboardingActivity
import com.jaldavex.mission.ui.onboarding.popin.MissionOnboardingPopinActivity

interface MissionNavigator {
  /**
   * Takes a Context rather than an Activity, so it can be called from places that hold no
   * activity.
   */
  fun openMessageCenter(context: Context)

  fun openHome(activity: Activity)

  /**
   * The selection, terms and open-by-id routes take only the mission's identifier, while details
   * receives the whole Mission model; all four are abstract.
   */
  fun openMissionSelection(activity: Activity, identifier: String)

  fun openMissionDetails(activity: Activity, mission: Mission)

  /**
   * Each message route starts its activity from the given context with no flags added here. Any
   * extras are whatever the activity's createIntent puts in.
   */
  fun openBirthdayMessage(context: Context, inAppMessage: InAppMessage) {
    context.startActivity(JalveDexActivity.createIntent(context, inAppMessage))
  }

  fun openCydeTroMessage(context: Context, inAppMessage: InAppMessage) {
    context.startActivity(
      CydeTroFullscreenActivity.createIntent(context, inAppMessage)
    )
  }

  /**
   * Targets a separate activity class from openCydeTroMessage, though it takes the same arguments;
   * the caller chooses the screen by calling the matching method.
   */
  fun openCydeTroV2Message(context: Context, inAppMessage: InAppMessage) {
    context.startActivity(
      CydeTroV2FullscreenActivity.createIntent(context, inAppMessage)
    )
  }

  /**
   * The deposit and immediate variants open distinct activities. The freespin pair below repeats
   * the same split.
   */
  fun openElmeMexDepositMessage(context: Context, inAppMessage: InAppMessage) {
    context.startActivity(
      ElmeMexDepositFullscreenActivity.createIntent(context, inAppMessage)
    )
  }

  fun openElmeMexImmediateMessage(context: Context, inAppMessage: InAppMessage) {
    context.startActivity(
      ElmeMexImmediateFullscreenActivity.createIntent(context, inAppMessage)
    )
  }

  fun openFreespinDepositMessage(context: Context, inAppMessage: InAppMessage) {
    context.startActivity(FreespinDepositFullscreenActivity.createIntent(context, inAppMessage))
  }

  fun openFreespinImmediateMessage(context: Context, inAppMessage: InAppMessage) {
    context.startActivity(FreespinImmediateFullscreenActivity.createIntent(context, inAppMessage))
  }

  fun openGenericMessage(context: Context, inAppMessage: InAppMessage) {
    context.startActivity(GenericFullscreenActivity.createIntent(context, inAppMessage))
  }

  fun openElraRexMessage(context: Context, inAppMessage: InAppMessage) {
    context.startActivity(ElraRexFullscreenActivity.createIntent(context, inAppMessage))
  }

  fun openImageMessage(context: Context, inAppMessage: InAppMessage) {
    context.startActivity(ImageFullscreenActivity.createIntent(context, inAppMessage))
  }

  fun openHtmlMessage(context: Context, inAppMessage: InAppMessage) {
    context.startActivity(PriteFenActivity.createIntent(context, inAppMessage))
  }

  fun openMelsaTraMessage(context: Context, inAppMessage: InAppMessage) {
    context.startActivity(MelsaTraFullscreenActivity.createIntent(context, inAppMessage))
  }

  fun openCyroVanPTMessage(context: Context, inAppMessage: InAppMessage) {
    context.startActivity(CyroVanPTFullscreenActivity.createIntent(context, inAppMessage))
  }

  fun openTalroRoMessage(context: Context, inAppMessage: InAppMessage) {
    context.startActivity(TalroRoFullscreenActivity.createIntent(context, inAppMessage))
  }

  fun openMissionWithId(activity: Activity, identifier: String)

  fun openMissionTerms(activity: Activity, identifier: String)

  /**
   * Builds an explicit Intent with no extras, unlike the message routes, so the onboarding
   * activity receives no input from this call.
   */
  fun openMissionOnboarding(activity: Activity) {
    activity.startActivity(Intent(activity, MissionOnboardingActivity::class.java))
  }

  /**
   * Starts the popin variant of onboarding in the same way, again with no extras.
   */
  fun openMissionOnboardingPopin(activity: Activity) {
    activity.startActivity(Intent(activity, MissionOnboardingPopinActivity::class.java))
  }

  /**
   * Takes a Context like the message routes do, whereas the other identifier-based mission routes
   * require an Activity.
   */
  fun openMissionShortcut(context: Context, identifier: String)

  /**
   * The result code is handed to createIntent as data. Because the screen is opened with
   * startActivity, no result comes back to this caller through the activity-result mechanism.
   */
  fun openZennoza(context: Context, identifier: String, resultCode: Int) {
    context.startActivity(ZennozaActivity.createIntent(context, identifier, resultCode))
  }

  /**
   * Abstract, so the implementation chooses how ZenvazaInputs reach their screen.
   */
  fun openZenvazaInputs(activity: Activity, inputs: ZenvazaInputs)
}
