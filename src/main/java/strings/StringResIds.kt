package strings

import reg.jaldavex.sport.R

/** Strings of the no-tax tooltip (melrizo), each the string of the same name. */
object StringResIds {
    val titleRes = R.string.titleRes
    val messageRes = R.string.messageRes
    val buttonRes = R.string.buttonRes
}
