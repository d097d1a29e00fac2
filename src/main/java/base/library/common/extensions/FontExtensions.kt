package base.library.common.extensions

import android.graphics.Typeface
import android.view.View
import androidx.annotation.FontRes
import com.jaldavex.sdk.extension.font

/** The font resource as a typeface (null when it can't be loaded). */
fun View.loadFont(@FontRes fontRes: Int): Typeface? = font(fontRes)
