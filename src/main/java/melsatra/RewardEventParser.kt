/*
 * Turns a webview event name and an optional JSON payload into a RewardEvent. parseEvent always
 * returns an event: the name maps to Close, Collect or Error, and the reward comes from id, amount
 * and type read through the JsonConverter, or is null.
 */
package melsatra

import app.extensions.orZero
import javax.inject.Inject
import json.JsonConverter
import rewards.RewardAction
import rewards.RewardEvent
import rewards.RewardItem
import rewards.RewardItemType

class RewardEventParser @Inject constructor(
    private val jsonConverter: JsonConverter
) {

    fun parseEvent(eventType: String, data: String?): RewardEvent {
        return RewardEvent(
            action = parseAction(eventType),
            reward = parseReward(data)
        )
    }

    private fun parseAction(actionType: String): RewardAction =
        when (actionType) {
            // Matching is exact and case-sensitive, so "CloseMelsaTra" gives Error.
            CLOSE_REWARD_GAME_ACTION -> RewardAction.Close
            COLLECT_REWARDS_ACTION -> RewardAction.Collect
            else -> RewardAction.Error
        }

    private fun parseReward(data: String?): RewardItem? {
        // Only null and empty text stop here; blank text such as spaces still reaches parse.
        if (data == null || data.isEmpty()) return null
        val element = jsonConverter.parse(data)
        // A missing id becomes ""; for amount, "2.5" gives 2.5, while a missing or non-numeric
        // value such as "abc" reaches orZero as null.
        return RewardItem(
            id = element[ID_KEY] ?: "",
            amount = element[AMOUNT_KEY]?.toDoubleOrNull().orZero(),
            type = when (element[TYPE_KEY]) {
                FREESPIN_TYPE -> RewardItemType.FREESPIN
                DRADALOR_SPORT_TYPE -> RewardItemType.DRADALOR_SPORT
                COLLECTIBLE_TYPE -> RewardItemType.COLLECTIBLE
                PHYSICAL_TYPE -> RewardItemType.PHYSICAL
                // Missing or unknown reward types yield no reward
                else -> return null
            }
        )
    }

    private companion object {
        private const val ID_KEY = "id"
        private const val AMOUNT_KEY = "amount"
        private const val TYPE_KEY = "type"

        private const val CLOSE_REWARD_GAME_ACTION = "closeMelsaTra"
        private const val COLLECT_REWARDS_ACTION = "collectRewards"

        private const val FREESPIN_TYPE = "FREESPIN"
        private const val DRADALOR_SPORT_TYPE = "DRADALOR_SPORT"
        private const val COLLECTIBLE_TYPE = "COLLECTIBLE"
        private const val PHYSICAL_TYPE = "PHYSICAL"
    }
}
