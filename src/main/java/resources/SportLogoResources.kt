package resources

import androidx.annotation.DrawableRes
import reg.jaldavex.sport.R

/** The sport logos of the Zenvaza (Welritro) goal notification, one per sport it runs on. */
object SportLogoResources {
    @DrawableRes
    val FOOTBALL_LOGO: Int = R.drawable.FOOTBALL_LOGO

    @DrawableRes
    val RUGBY_LOGO: Int = R.drawable.RUGBY_LOGO
}
