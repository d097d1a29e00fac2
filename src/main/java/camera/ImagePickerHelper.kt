/*
 * Builds an intent to pick a JPEG or PNG image, and picks camera preview settings.
 * aspectRatioIndex measures the display showing a PreviewView and returns a CameraX AspectRatio
 * constant, and getTargetSize maps that constant to a fixed resolution.
 */
package camera

import android.content.Intent
import android.util.DisplayMetrics
import android.util.Size
import androidx.camera.core.AspectRatio
import androidx.camera.view.PreviewView
import extensions.isCloserTo
import kotlin.math.abs

object ImagePickerHelper {
    private val MIME_TYPES = arrayOf("image/jpeg", "image/png")
    private val PORTRAIT_SIZE = Size(1080, 1920)
    private val LANDSCAPE_SIZE = Size(960, 1280)

    fun createPickImageIntent(): Intent = Intent().setType("image/*").putExtra(Intent.EXTRA_MIME_TYPES, MIME_TYPES).setAction(Intent.ACTION_GET_CONTENT)

    // Picks the aspect ratio (4:3 or 16:9) nearest to the display's real size.
    fun aspectRatioIndex(cameraPreview: PreviewView): Int {
        val dm = DisplayMetrics().apply { cameraPreview.display.getRealMetrics(this) }
        // Long side divided by short side, so rotation does not matter; a 1080x2400 display gives
        // 2.22, which is 0.89 from 4:3 and 0.44 from 16:9.
        val aspectRatio = dm.heightPixels.coerceAtLeast(dm.widthPixels).toDouble() /
            dm.heightPixels.coerceAtMost(dm.widthPixels)
        val previewRatio = abs(aspectRatio - 4.0 / 3.0)
        val screenRatio = abs(aspectRatio - 16.0 / 9.0)

        return if (previewRatio.isCloserTo(screenRatio)) {
            AspectRatio.RATIO_4_3
        } else {
            AspectRatio.RATIO_16_9
        }
    }

    /**
     * Any value other than RATIO_16_9, including RATIO_4_3, gets the 960x1280 size.
     */
    fun getTargetSize(aspectRatio: Int): Size = when (aspectRatio) {
        AspectRatio.RATIO_16_9 -> {
            PORTRAIT_SIZE
        }
        else -> LANDSCAPE_SIZE
    }
}
