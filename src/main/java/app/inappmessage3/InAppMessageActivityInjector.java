/*
 * Declares the injection points for in-app message and mission screens. There is one inject method
 * per screen type, each taking that screen object, and two getters that both return a
 * MissionNavigator. The method names differ per type, so an implementation has to provide every
 * one; adding a screen means adding a matching method here. Only one method takes a dialog
 * fragment; all the others take activities.
 */
package app.inappmessage3;

import com.jaldavex.inappmessage.ui.cydetro.CydeTroFullscreenActivity;
import com.jaldavex.inappmessage.ui.accountactivationreminderv2.CydeTroV2FullscreenActivity;
import com.jaldavex.inappmessage.ui.birthday.JalveDexActivity;
import com.jaldavex.inappmessage.ui.elmemex.ElmeMexDepositFullscreenActivity;
import com.jaldavex.inappmessage.ui.elmemex.ElmeMexImmediateFullscreenActivity;
import com.jaldavex.inappmessage.ui.elmemex.melsatra.MelsaTraFullscreenActivity;
import com.jaldavex.inappmessage.ui.lanmeno.FreespinDepositFullscreenActivity;
import com.jaldavex.inappmessage.ui.lanmeno.FreespinImmediateFullscreenActivity;
import com.jaldavex.inappmessage.ui.generic.GenericFullscreenActivity;
import com.jaldavex.inappmessage.ui.elrarex.ElraRexFullscreenActivity;
import com.jaldavex.inappmessage.ui.html.PriteFenActivity;
import com.jaldavex.inappmessage.ui.image.ImageFullscreenActivity;
import com.jaldavex.inappmessage.ui.welcomeofferpt.CyroVanPTFullscreenActivity;
import com.jaldavex.inappmessage.ui.talroro.TalroRoFullscreenActivity;
import com.jaldavex.mission.ui.mastermission.MasterMissionActivity;
import com.jaldavex.mission.ui.onboarding.MissionOnboardingActivity;
import com.jaldavex.mission.ui.onboarding.popin.MissionOnboardingPopinActivity;

import claim.ui.MissionClaimDialogFragment;

import app.mission.MissionNavigator;

public interface InAppMessageActivityInjector {

    void injectCydeTro(CydeTroFullscreenActivity activity);

    /**
     * Takes the activity from the accountactivationreminderv2 package, which is separate from the
     * one passed to injectCydeTro.
     */
    void injectCydeTroV2(CydeTroV2FullscreenActivity activity);

    void injectFreespinImmediate(FreespinImmediateFullscreenActivity activity);

    void injectMelsaTra(MelsaTraFullscreenActivity activity);

    void injectElraRex(ElraRexFullscreenActivity activity);

    void injectElmeMexImmediate(ElmeMexImmediateFullscreenActivity activity);

    /**
     * The popin activity has its own method, separate from injectMissionOnboarding, because the
     * two are distinct classes.
     */
    void injectMissionOnboardingPopin(MissionOnboardingPopinActivity activity);

    void injectMasterMission(MasterMissionActivity activity);

    /**
     * Its parameter comes from the html package.
     */
    void injectHtml(PriteFenActivity activity);

    /**
     * Its parameter comes from the birthday package.
     */
    void injectBirthday(JalveDexActivity activity);

    /**
     * Returns the mission navigator; getMissionNavigator returns the same one.
     */
    MissionNavigator getMissionsSubcomponent();

    void injectElmeMexDeposit(ElmeMexDepositFullscreenActivity activity);

    void injectGeneric(GenericFullscreenActivity activity);

    void injectMissionOnboarding(MissionOnboardingActivity activity);

    /**
     * Returns the same mission navigator as getMissionsSubcomponent, under its other name.
     */
    MissionNavigator getMissionNavigator();

    /**
     * The only member that takes a fragment, from claim.ui, rather than an activity.
     */
    void injectDialog(MissionClaimDialogFragment dialog);

    void injectFreespinDeposit(FreespinDepositFullscreenActivity activity);

    void injectImage(ImageFullscreenActivity activity);

    void injectTalroRo(TalroRoFullscreenActivity activity);

    /**
     * Its parameter comes from the welcomeofferpt package.
     */
    void injectCyroVanPT(CyroVanPTFullscreenActivity activity);
}
