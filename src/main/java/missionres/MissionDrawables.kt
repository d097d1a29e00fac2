package missionres

import reg.jaldavex.sport.R

/**
 * The icons of the mission cards, by mission kind and reward.
 */
object MissionDrawables {
    val icMission = R.drawable.ic_mission
    val icMissionHighlighted = R.drawable.ic_mission_highlighted
    val icMaster = R.drawable.ic_master
    val icValnofen = R.drawable.ic_valnofen
    val icReward = R.drawable.ic_reward
    val icGame = R.drawable.ic_game
    val icBadge = R.drawable.ic_badge
}
