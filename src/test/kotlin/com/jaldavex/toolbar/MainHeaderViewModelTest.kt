/*
 * Checks that the main header's view model, taken from a signed-in main screen in the Robolectric
 * app, ends logged out when a balance count-up is still running as the user manager logs out.
 */
package com.jaldavex.toolbar

import androidx.test.core.app.ApplicationProvider
import com.jaldavex.feature.login.signedInMainScreen
import com.jaldavex.feature.login.waitFor
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import reg.jaldavex.sport.application.JaldavexApplication

@RunWith(RobolectricTestRunner::class)
@Config(application = JaldavexApplication::class)
class MainHeaderViewModelTest {

    /** A claim's count-up still runs when the user logs out: it ends, and the header stays logged out. */
    @Test
    fun aLogoutDuringTheClaimCountUpLeavesTheHeaderLoggedOut() {
        val header = signedInMainScreen().peekMainHeaderViewModel()
        assertTrue(waitFor { header.currentState.loggedViewState is HeaderViewState.LoggedIn })
        var claimed = false

        // The fourth argument is the callback this test treats as the end of the count-up; it only
        // sets the flag.
        header.increaseBalance(BalanceType.MONEY, 5.0, {}, { claimed = true })
        ApplicationProvider.getApplicationContext<JaldavexApplication>().appComponent.userManager().logout()

        // waitFor is given 8 here instead of its default, and the logged-out check only runs once
        // the count-up has ended.
        assertTrue(waitFor(8) { claimed })
        assertTrue(header.currentState.loggedViewState is HeaderViewState.LoggedOut)
    }
}
