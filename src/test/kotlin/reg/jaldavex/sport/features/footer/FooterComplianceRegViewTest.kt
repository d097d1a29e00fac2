/*
 * Tests FooterComplianceRegView inside a bare Activity under a plain Application, so no app
 * component is involved. One test collects the clickable spans on the online mediator line, checks
 * that they cover the phone, mail and URL strings in that order, and clicks each span to inspect
 * the intent it starts. The other test attaches the footer, advances the main looper's clock by
 * five seconds and reads which drawable the banner was created from.
 */
package reg.jaldavex.sport.features.footer

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reg.jaldavex.sport.R
import java.time.Duration

// Compliance footer: the online mediator line "text phone - mail - url" carries one tap target per contact.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FooterComplianceRegViewTest {

    @Test
    fun eachMediatorContactIsItsOwnTapTarget() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val footer = FooterComplianceRegView(activity)
        val line = footer.findViewById<TextView>(R.id.footer_compliance_text_online_mediator)!!
        val text = line.text as Spanned
        // Sorting by start offset makes indexes 0, 1 and 2 follow the text order phone, mail, url,
        // whatever order the spans were added in.
        val spans = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        val phone = activity.getString(R.string.footer_online_mediator_contact_phone)
        val mail = activity.getString(R.string.footer_online_mediator_contact_mail)
        val url = activity.getString(R.string.footer_online_mediator_url)

        // Comparing the covered substrings also proves there are exactly three spans and that each
        // covers exactly one contact.
        assertEquals(
            listOf(phone, mail, url),
            spans.map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() }
        )

        // nextStartedActivity returns the oldest intent not yet read, so each click's intent is
        // read back before the next click.
        spans[0].onClick(line)
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // schemeSpecificPart drops the URI scheme, leaving the number to compare with the string
        // resource.
        assertEquals(phone, dial.data!!.schemeSpecificPart)

        spans[1].onClick(line)
        val email = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, email.action)
        // The same check for mail: with the scheme dropped, what remains must equal the mail
        // string.
        assertEquals(mail, email.data!!.schemeSpecificPart)
        // The mail intent must also carry the customer service email string as its subject.
        assertEquals(activity.getString(R.string.compliance_customerService_email), email.getStringExtra(Intent.EXTRA_SUBJECT))

        spans[2].onClick(line)
        // The URL span is checked only by its data string, not by its action.
        assertEquals(url, shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun theBannerSwitchesToTheFirstFaceFiveSecondsAfterTheFooterIsShown() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val footer = FooterComplianceRegView(activity)
        // The footer is set as the content view because the banner timing in this test starts from
        // the footer being shown.
        activity.setContentView(footer)
        val banner = footer.findViewById<ImageView>(R.id.footer_compliance_image_banner)!!

        // idleFor moves the paused main looper's clock forward five seconds and runs every task
        // due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

        // createdFromResId is the resource id the drawable was loaded from. A null drawable gives
        // null and fails the comparison.
        assertEquals(R.drawable.ic_message_arjel_face1, banner.drawable?.let { shadowOf(it).createdFromResId })
    }
}
