/*
 * Holds only resource ids and no logic, mixing raw resources with drawables.
 */
package app.mission

import reg.jaldavex.sport.R

/**
 * Default art of the mission cards and the regulation label animations, for cards whose mission gives none.
 */
object CardDefaults {
    /**
     * DEFAULT_ICON and defaultIcon name the same raw resource, so replacing that file changes
     * both.
     */
    val DEFAULT_ICON = R.raw.mission_icon
    val defaultIcon = R.raw.mission_icon
    val icon = R.drawable.ic_mission_onboarding
    val primaryRes = R.drawable.ic_mission_reward
    val secondaryRes = R.drawable.ic_reward
    /**
     * Both ready-to-claim fields point at one raw resource as well.
     */
    val DEFAULT_READY_TO_CLAIM_ANIMATION = R.raw.ready_to_claim_animation
    val readyToClaimAnimation = R.raw.ready_to_claim_animation
    val introAnimation = R.raw.introAnimation
    val endAnimation = R.raw.endAnimation
    val EXPIRED_ICON_ANIMATION_RESOURCE_IDENTIFIER = R.raw.expired_icon_animation
    val FINISHED_ICON_ANIMATION_RESOURCE_IDENTIFIER = R.raw.finished_icon_animation
    /**
     * One regulation resource per suffix: fr, pt, pl and com.
     */
    val regulationFr = R.raw.regulation_fr
    val regulationPt = R.raw.regulation_pt
    val regulationPl = R.raw.regulation_pl
    val regulationCom = R.raw.regulation_com
}
