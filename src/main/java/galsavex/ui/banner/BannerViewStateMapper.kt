/*
 * Maps the next bonus and bet type to a visibility flag and a tagged text that the bonus banner
 * item styles.
 */
package galsavex.ui.banner

import android.content.Context
import betting4.NextBonus
import com.jaldavex.feature.galsavex.ui.GalsaVexStrings
import com.jaldavex.feature.galsavex.ui.multiple.BonusBannerViewState

class BannerViewStateMapper(private val appContext: Context) {

    companion object

    fun toViewState(
        nextBonus: NextBonus?,
        isSingleBet: Boolean,
        isLiveBet: Boolean
    ): BonusBannerViewState {
        // The banner is hidden for single or live bets, or when there is no bonus.
        val isVisible =
            nextBonus != null && !isSingleBet && !isLiveBet

        val remaining = 1
        val text = nextBonus?.let {
            val percent = it.percentage.toInt()
            val template = appContext.getString(
                if (it.requireLive)
                    GalsaVexStrings.bonus_banner_text_live
                else
                    GalsaVexStrings.bonus_banner_text
            )
            // Wraps the bracketed part in multiplus tags, e.g. a <b> c becomes a
            // <multiplus>b</multiplus> c.
            String.format(template, remaining, percent)
                .replace(">", "</multiplus>")
                // Only the opening bracket of the highlighted part is left at this point
                .replaceFirst("<", "<multiplus>")
        }

        // The text is empty when nextBonus is null.
        return BonusBannerViewState(isVisible, text.orEmpty())
    }
}
