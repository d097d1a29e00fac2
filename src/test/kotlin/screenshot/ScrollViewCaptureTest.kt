package screenshot

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The winnings share image captures a bet page whole, even where it scrolls. */
@RunWith(RobolectricTestRunner::class)
class ScrollViewCaptureTest {

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    /**
     * Detached views get no layout pass, so each one is measured with EXACTLY specs and placed at
     * the origin by hand.
     */
    private fun layOut(view: View, width: Int, height: Int) {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY),
        )
        view.layout(0, 0, width, height)
    }

    @Test
    fun capturesTheWholeScrollContentAndPlainViewsAtTheirSize() {
        val page = FrameLayout(context).apply { background = ColorDrawable(Color.BLACK) }
        val scrollView = ScrollView(context)
        // The 500 px child is taller than the 200 px page, so 300 px of the ScrollView's content
        // lie below its visible area.
        scrollView.addView(View(context).apply { minimumHeight = 500 }, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 500))
        page.addView(scrollView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        layOut(page, 100, 200)

        val scrolled = ScrollViewCapture().capture(page).blockingGet()
        assertEquals(100, scrolled.width)
        // 500, not the page's 200: the capture follows the scrolled content, while the width stays
        // the page's 100.
        assertEquals(500, scrolled.height)

        val plain = View(context)
        layOut(plain, 40, 30)
        // A view with no ScrollView is captured at exactly its laid-out 40 by 30.
        val captured = ScrollViewCapture().capture(plain).blockingGet()
        assertEquals(40, captured.width)
        assertEquals(30, captured.height)
    }
}
