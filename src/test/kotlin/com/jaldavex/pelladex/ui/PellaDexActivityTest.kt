package com.jaldavex.pelladex.ui

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import reg.jaldavex.sport.R
import reg.jaldavex.sport.application.JaldavexApplication

/** Job 9 (MyCombi): a match's bet builder opens, its screen injected from the app component. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JaldavexApplication::class)
class PellaDexActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theBetBuilderOfAMatchOpensWithItsHeader() {
        val app = ApplicationProvider.getApplicationContext<JaldavexApplication>()
        ActivityScenario.launch<PellaDexActivity>(PellaDexActivity.createIntent(app, 42L)).use {
            compose.onNodeWithText(app.getString(R.string.title)).assertExists()
        }
    }
}
