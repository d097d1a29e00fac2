package app.modules.core.extensions

import android.view.View
import com.jaldavex.sdk.extension.isTrue as sdkIsTrue
import com.jaldavex.sdk.extension.show

/** Makes the view VISIBLE (the legacy register steps show their optional fields so). */
fun View.visible() = show()

fun Boolean?.isTrue(): Boolean = sdkIsTrue()
