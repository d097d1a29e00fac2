package designsystem

import androidx.annotation.StyleRes
import reg.jaldavex.sport.R

/** Text appearances of the design system's tag sizes, for classic text views. */
object TagSizes {
    @StyleRes
    @JvmField
    val TAG_SIZE_S: Int = R.style.TAG_SIZE_S
}
