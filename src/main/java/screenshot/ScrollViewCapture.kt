/*
 * Renders a view into a bitmap and, when a ScrollView or NestedScrollView sits inside it,
 * stretches the bitmap to show the scroll content in full. captureAny asks findScrollable for the
 * first scrollable descendant, then either draws the view at its visible size or goes through
 * captureScrollable, which hides the vertical scrollbar while drawScrollContent runs. The taller
 * bitmap is filled with repeated copies of the view's background, then the view itself, then the
 * scroll content drawn over the scroll view's window position.
 */
package screenshot

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import app.extensions.getLocationInWindow
import io.reactivex.Single
import kotlin.math.max

class ScrollViewCapture {

    /**
     * The bitmap is drawn when the Single is subscribed, on the subscribing thread; an exception
     * thrown while drawing reaches the emitter as an error.
     */
    fun capture(view: View): Single<Bitmap> =
        Single.create { emitter ->
            emitter.onSuccess(
                captureAny(view)
            )
        }

    private fun drawScrollContent(view: View, scrollView: FrameLayout): Bitmap {
        val scrollViewContent = scrollView.getChildAt(0)
        val contentHeight = scrollViewContent.height
        val dialogHeight = view.height
        // Example: content 2000, view 800, scroll view 500, top margin 20 gives 2000 + 800 - 500 +
        // 20 = 2320, the height of the view with the scroll view grown to its whole content.
        val actualContentHeight = contentHeight + view.height - scrollView.height + ((scrollView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)

        // The bitmap is never shorter than the view, even when the content is shorter than the
        // scroll view.
        val finalHeight = max(dialogHeight, actualContentHeight)

        val bitmap = Bitmap.createBitmap(view.width, finalHeight, Bitmap.Config.ARGB_8888)

        val contentRect = scrollView.getLocationInWindow()
        val contentPositionX = contentRect.x.toFloat()
        // The top margin is subtracted here after being added to the height above, so the content
        // is drawn that much higher.
        val contentPositionY = contentRect.y.toFloat() - ((scrollView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)

        // Sized to the full content height so drawn content below the visible area has room in
        // this bitmap.
        val b = Bitmap.createBitmap(scrollView.width, contentHeight, Bitmap.Config.ARGB_8888)
        scrollView.draw(Canvas(b))

        val canvas = Canvas(bitmap)
        view.background.draw(canvas)

        // With finalHeight 2320 and view height 800, indexes 1 and 2 add copies at 800–1600 and
        // 1600–2400; the part past 2320 falls outside the bitmap.
        if (finalHeight > view.height) {
            (1..finalHeight / view.height).forEach { index ->
                view.background.constantState?.newDrawable()?.mutate()?.apply {
                    setBounds(0, view.height  * index, view.width, view.height * (index + 1))
                    draw(canvas)
                }
            }

        }

        view.draw(canvas)
        // Drawn last so the full content covers the visible, scrolled part that view.draw left in
        // that area.
        canvas.drawBitmap(b, contentPositionX, contentPositionY, null)
        return bitmap
    }

    private fun captureView(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    private fun captureScrollable(view: View, page: CapturablePage): Bitmap {
        return when (page) {
            is CapturablePage.ShowErrorDialog -> {
                val scrollable = page.scrollView
                // The scrollbar is turned off so it isn't drawn into the capture; the old setting
                // is restored after drawing.
                val scrollBarEnabled = scrollable.isVerticalScrollBarEnabled
                scrollable.isVerticalScrollBarEnabled = false
                drawScrollContent(view, scrollable)
                    .also {
                        scrollable.isVerticalScrollBarEnabled = scrollBarEnabled
                    }
            }
            is CapturablePage.Default -> {
                val scrollable = page.scrollView
                val scrollBarEnabled = scrollable.isVerticalScrollBarEnabled
                scrollable.isVerticalScrollBarEnabled = false
                drawScrollContent(view, scrollable)
                    .also {
                        scrollable.isVerticalScrollBarEnabled = scrollBarEnabled
                    }
            }
        }
    }

    private fun captureAny(view: View): Bitmap {
        return when (val page = findScrollable(view)) {
            is CapturablePage.ShowErrorDialog -> captureScrollable(view, page)
            is CapturablePage.Default -> captureScrollable(view, page)
            // With no scrollable descendant, only the visible area of the view is captured.
            null -> captureView(view)
        }

    }

    /**
     * Depth-first in child order; the first match wins, and a NestedScrollView is checked before
     * ScrollView.
     */
    private fun findScrollable(view: View): CapturablePage? {
        when (view) {
            is NestedScrollView -> return CapturablePage.ShowErrorDialog(view)
            is ScrollView -> return CapturablePage.Default(view)
            is ViewGroup -> {
                (0 until view.childCount).forEach {
                    val scrolled = findScrollable(view.getChildAt(it))
                    if (scrolled != null) return scrolled
                }
            }
        }
        return null
    }
}
