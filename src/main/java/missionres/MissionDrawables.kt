package missionres

import reg.jaldavex.sport.R

/**
 * The icon animations (Lottie raw resources) of the mission cards, by mission kind and reward.
 */
object MissionDrawables {
    val icMission = R.raw.ic_mission
    val icMissionHighlighted = R.raw.ic_mission_highlighted
    val icMaster = R.raw.ic_master
    val icValnofen = R.raw.ic_valnofen
    val icReward = R.raw.ic_reward
    val icGame = R.raw.ic_game
    val icBadge = R.raw.ic_badge
}
