package feature.cyrovan

import reg.jaldavex.sport.R

/** The welcome-offer banner art shown when the offer gives no image, one per regulation. */
object CyroVanIds {
    val cyroVanFr = R.drawable.cyroVanFr
    val cyroVanPl = R.drawable.cyroVanPl
    val cyroVanPt = R.drawable.cyroVanPt
}
