/*
 * Fills a limits banner with a pending limit change: a two-line styled title holding the limit
 * message and the formatted amount, and a date line under a fixed heading. showPendingNotification
 * builds a SpannableStringBuilder with bold small text over the message and medium larger text
 * over the amount, then writes both TextViews. The init block only sets the date view's typeface,
 * so that view must already be findable when the superclass constructor returns, or the !! throws.
 */
package reg.jaldavex.sport.features.limits

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.widget.TextView
import com.jaldavex.androidsportmodule.domain.limits.LimitPendingNotification
import com.jaldavex.androidsportmodule.domain.limits.LimitType
import com.jaldavex.androidsportmodule.features.limits.LimitsNotificationBanner
import shared.core.utils.extensions.getFont
import shared.core.utils.extensions.plus
import shared.core.utils.helpers.AmountFormatter
import shared.core.utils.helpers.DateHelper
import shared.core.utils.text.span.CustomTypefaceSpan
import reg.jaldavex.sport.R
import java.util.concurrent.TimeUnit

class LimitsNotificationRegBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LimitsNotificationBanner(context, attrs, defStyleAttr) {

    override fun getLayoutId() = R.layout.limits_notification_banner

    fun showPendingNotification(limitPendingNotification: LimitPendingNotification) {

        val notificaTionStr = when(limitPendingNotification.type) {
            LimitType.WEEKLY_DEPOSIT -> context.getString(R.string.limits_notificationtoaster_weeklydeposit)
            LimitType.WEEKLY_BET -> context.getString(R.string.limits_notificationtoaster_weeklybet)
            else -> return
        }

        val amount = AmountFormatter.formatAmount(limitPendingNotification.amount)
        // The shown date is the pending notification's date moved two days later, not the date
        // itself.
        val date = DateHelper.formatDate(limitPendingNotification.date.plus(2, TimeUnit.DAYS))

        val str = "$notificaTionStr\n$amount"
        val span = SpannableStringBuilder(str)
        val bold = getFont(R.font.bold)
        val sizeBold = resources.getDimensionPixelSize(R.dimen.FontSmall)
        val medium = getFont(R.font.medium)
        val sizeMedium = resources.getDimensionPixelSize(R.dimen.FontMedium)
        span.setSpan(
            CustomTypefaceSpan(bold),
            0,
            notificaTionStr.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        span.setSpan(
            AbsoluteSizeSpan(sizeBold),
            0,
            notificaTionStr.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        // The amount range is counted back from the end of str: with a 10-character message and a
        // 6-character amount, str has 17 characters, the message spans cover 0 to 10 and these
        // cover 11 to 17, so the newline at 10 keeps default styling.
        span.setSpan(
            CustomTypefaceSpan(medium),
            str.length - amount.length,
            str.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        span.setSpan(
            AbsoluteSizeSpan(sizeMedium),
            str.length - amount.length,
            str.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        findViewById<TextView>(R.id.limitsNotificationTitle)!!.text = span

        findViewById<TextView>(R.id.limitsNotificationDate)!!.text = String.format(
            "%s\n%s",
            context.getString(R.string.limits_notificationtoaster_timestamptitle),
            date
        )
    }

    init {
        findViewById<TextView>(R.id.limitsNotificationDate)!!.typeface = getFont(R.font.medium)
    }
}
