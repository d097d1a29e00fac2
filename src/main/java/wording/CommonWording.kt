package wording

import reg.jaldavex.sport.R

/** String resources shared by several screens. */
object CommonWording {
    val confirm = R.string.confirm
}
