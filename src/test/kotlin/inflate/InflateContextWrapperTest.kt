package inflate

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.dialog.LocalizedActivity
import app.view.transformer.ViewTagKeys
import com.jaldavex.brimeto.BrimetoInitializer
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import reg.jaldavex.sport.R

/** Views inflated in the app's activities pass through the text transformers that app start installs. */
@RunWith(RobolectricTestRunner::class)
class InflateContextWrapperTest {

    class ScreenActivity : LocalizedActivity()

    @Test
    fun inflatedViewsPassThroughTheInstalledTransformers() {
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        BrimetoInitializer.initialize(activity.applicationContext, null)

        val title = activity.layoutInflater.inflate(R.layout.item_seemore, null).findViewById<View>(R.id.seemoreTitle)!!

        // AppCompat still makes its own widget, and the transformer registry has tagged the view it transformed.
        assertTrue(title is AppCompatTextView)
        assertNotNull(title.getTag(ViewTagKeys.ATTRIBUTES))
    }
}
