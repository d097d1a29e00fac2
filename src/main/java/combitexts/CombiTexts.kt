package combitexts

import reg.jaldavex.sport.R

/** String resources of the top combis (multiples) carousel. */
object CombiTexts {
    val topCombi = R.string.topCombi
}
