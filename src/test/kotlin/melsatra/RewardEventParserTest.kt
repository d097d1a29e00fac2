/*
 * Checks that RewardEventParser turns an action name and an optional JSON payload into a
 * RewardAction and, when both are recognised, a RewardItem.
 */
package melsatra

import com.squareup.moshi.Moshi
import json.JsonConverter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import rewards.RewardAction
import rewards.RewardItem
import rewards.RewardItemType

class RewardEventParserTest {

    private val parser = RewardEventParser(JsonConverter(Moshi.Builder().build()))

    @Test
    fun `a collect message with a freespin reward gives the reward`() {
        val event = parser.parseEvent("collectRewards", """{"id":"r1","amount":12.5,"type":"FREESPIN"}""")

        assertEquals(RewardAction.Collect, event.action)
        assertEquals(RewardItem("r1", 12.5, RewardItemType.FREESPIN), event.reward)
    }

    @Test
    fun `an unknown action or reward type gives Error and no reward`() {
        // Both parts are unknown here, "spin" as an action and CAR as a reward type, so the result
        // is Error with no reward.
        val event = parser.parseEvent("spin", """{"id":"r1","amount":3,"type":"CAR"}""")

        assertEquals(RewardAction.Error, event.action)
        assertNull(event.reward)
        // A null payload also gives no reward.
        assertNull(parser.parseEvent("closeMelsaTra", null).reward)
    }
}
