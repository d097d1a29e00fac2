package com.jaldavex.androidsportmodule.core.ui.helpers

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.jaldavex.androidsportmodule.domain.models.SportEnum
import reg.jaldavex.sport.R

/** The icon of each sport, with a default one for the sports that have none. */
object SportIconHelper {

    @JvmStatic
    fun getSportIcon(context: Context, sportEnum: SportEnum?): Drawable? =
        ContextCompat.getDrawable(context, getSportIconRes(sportEnum))

    /** The icon's drawable resource for the sport of that id. */
    @JvmStatic
    fun getSportIcon(sportId: Int): Int = getSportIconRes(SportEnum.getSportForId(sportId))

    private fun getSportIconRes(sportEnum: SportEnum?): Int = when (sportEnum) {
        SportEnum.FOOTBALL -> R.drawable.ic_football
        SportEnum.TENNIS -> R.drawable.ic_tennis
        SportEnum.BASKETBALL -> R.drawable.ic_basketball
        SportEnum.AMERICANFOOTBALL -> R.drawable.ic_american_football
        SportEnum.RUGBYUNION -> R.drawable.ic_sport_rugby
        else -> R.drawable.ic_default_sport
    }
}
