package texts

import reg.jaldavex.sport.R

/** String resources of the Popular page's carousel titles. */
object PopularTexts {
    val topPlayers = R.string.topPlayers
    val velvaRo = R.string.velvaRo
}
