package shared.core.utils.extensions

import android.graphics.Typeface
import android.view.View
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

/** The bundled font [fontRes] (a missing id throws Resources.NotFoundException). */
fun View.getFont(@FontRes fontRes: Int): Typeface = ResourcesCompat.getFont(context, fontRes)!!
