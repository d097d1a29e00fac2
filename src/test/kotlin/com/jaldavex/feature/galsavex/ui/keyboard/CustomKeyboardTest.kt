/*
 * Renders the custom keyboard with a single icon key and checks that the key's pixels depend on
 * the drawable it carries. drawIconKey swaps the keyboard into the shared activity, then captures
 * the tagged keyboard node as a bitmap. The test draws the key twice, with two drawables, and
 * compares the two captures.
 */
package com.jaldavex.feature.galsavex.ui.keyboard

import android.graphics.Bitmap
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import icons.IconResources
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Native graphics has Robolectric really rasterize the drawing, which the bitmap comparison below
 * depends on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CustomKeyboardTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * One activity serves both draws: each setContent replaces the keyboard composed before it.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private fun drawIconKey(drawableRes: Int): Bitmap {
        val items = persistentListOf<KeyboardItem>(KeyboardItem.Icon(KeyboardKey.Delete, true, drawableRes))
        // The test tag is what the capture looks up through the compose rule.
        activity.setContent { CustomKeyboard(KeyboardViewState(keyboardItems = items), {}, {}, Modifier.testTag("Keyboard")) }
        return compose.onNodeWithTag("Keyboard").captureToImage().asAndroidBitmap()
    }

    @Test
    fun anIconKeyDrawsItsOwnDrawable() {
        // The two drawables have different shapes, so the tinted keys differ only if each one is drawn.
        val keyboardIcon = drawIconKey(IconResources.keyboardIcon)
        val squareIcon = drawIconKey(IconResources.cornerFrame)

        assertFalse(squareIcon.sameAs(keyboardIcon))
    }
}
