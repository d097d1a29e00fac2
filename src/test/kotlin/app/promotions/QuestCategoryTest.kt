package app.promotions

import org.junit.Assert.assertEquals
import org.junit.Test
import reg.jaldavex.sport.di.AppModule

/** The challenge categories, sent as the challenges request's type and read back in its order list. */
class QuestCategoryTest {

    @Test
    fun theRewardGameTypeSentToTheServerReadsBackAsTheRewardGame() {
        val adapter = AppModule.provideMoshi().adapter(QuestCategory::class.java)

        assertEquals(QuestCategory.REWARD_GAME, adapter.fromJson("\"${QuestCategory.REWARD_GAME.value}\""))
    }
}
