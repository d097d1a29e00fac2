package app.mission

import reg.jaldavex.sport.R

/**
 * Default art of the mission cards and the regulation labels, for cards whose mission gives none.
 */
object CardDefaults {
    val DEFAULT_ICON = R.drawable.mission_icon
    val defaultIcon = R.drawable.mission_icon
    val icon = R.drawable.ic_mission_onboarding
    val primaryRes = R.drawable.ic_mission_reward
    val secondaryRes = R.drawable.ic_reward
    val DEFAULT_READY_TO_CLAIM_ANIMATION = R.raw.ready_to_claim_animation
    val readyToClaimAnimation = R.raw.ready_to_claim_animation
    val introAnimation = R.raw.introAnimation
    val endAnimation = R.raw.endAnimation
    val EXPIRED_ICON_ANIMATION_RESOURCE_IDENTIFIER = R.raw.expired_icon_animation
    val FINISHED_ICON_ANIMATION_RESOURCE_IDENTIFIER = R.raw.finished_icon_animation
    val regulationFr = R.string.regulationFr
    val regulationPt = R.string.regulationPt
    val regulationPl = R.string.regulationPl
    val regulationCom = R.string.regulationCom
}
