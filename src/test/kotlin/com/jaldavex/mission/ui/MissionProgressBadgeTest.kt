package com.jaldavex.mission.ui

import androidx.lifecycle.ViewModelProvider
import com.jaldavex.feature.login.answerSignedInUser
import com.jaldavex.feature.login.logIn
import com.jaldavex.feature.login.startApp
import com.jaldavex.feature.login.waitFor
import injection.getMissionInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import reg.jaldavex.sport.application.JaldavexApplication
import reg.jaldavex.sport.features.bottombar.BottomBarTab
import reg.jaldavex.sport.features.bottombar.BottomBarViewModel
import reg.jaldavex.sport.features.bottombar.LogoHeaderArgs
import testenv.StubBackend

/**
 * Job 41 from the app's start: the missions the mission manager loads after the login fill the progress and badge
 * managers that the bottom bar and the Missions tab read (one of each per app).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JaldavexApplication::class)
class MissionProgressBadgeTest {

    @Test
    fun aStartedMissionShowsItsProgressOnTheTabAndTheBadgeCountsTheMissions() {
        answerSignedInUser()
        StubBackend.answer("GET", "v2/featureflipping", "[]")
        // m1 is started at 2 of 3 (a progress to show), m2 is new to the user.
        StubBackend.answer("GET", "v3/me/challenges", """{"order":["MISSION"],"missions":[
            {"identifier":"m1","status":"STARTED","start_delay":-60,"end_delay":86400,"display":{"type":"REGULAR","card":{"title":"Bet","progress":2,"quantity":3}}},
            {"identifier":"m2","status":"OPTED_OUT","start_delay":-60,"end_delay":86400,"display":{"type":"REGULAR","card":{"title":"Bet","progress":0,"quantity":3}}}]}""")
        val main = startApp()
        logIn(main)

        // The badge sums the new missions (m2) and the ones whose progress moved (m1).
        val bottomBar = ViewModelProvider(main)[BottomBarViewModel::class.java]
        fun badge() = bottomBar.currentState.tabs.single { it.tab == BottomBarTab.Missions }.notificationViewState
        assertTrue(waitFor { badge() == LogoHeaderArgs.Count("2") })

        // The Missions tab's view model, as its destination gets it, animates m1's card up to its progress 2.
        val tab = main.getMissionInjector().missionUiProvider.get()
        fun card() = tab.currentState.itemViewStates.filterIsInstance<RegularLargeCardViewState>().singleOrNull { it.id == "m1" }
        assertTrue(waitFor { card() != null })
        assertEquals(2, card()!!.newProgression)
    }
}
