/*
 * Builds a compliance footer from an inflated layout. It wires three kinds of taps: plain views
 * that open URLs from string resources, an underlined self-exclusion line, and a mediator sentence
 * whose phone, mail and URL parts each get their own click span. While the view is attached, an Rx
 * interval swaps the banner image every five seconds, and the view binding stops it when the view
 * detaches. The span offsets depend on the exact separators used to assemble the mediator
 * sentence.
 */
package reg.jaldavex.sport.features.footer

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import core.shared.sdk.extension.callPhone
import app.extensions.openUrl
import core.shared.sdk.extension.sendEmail
import core.shared.sdk.text.span.ClickSpan
import com.trello.rxlifecycle3.android.RxLifecycleAndroid
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import reg.jaldavex.sport.R
import java.util.concurrent.TimeUnit

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be
 * created from code as well as inflated from XML.
 */
class FooterComplianceRegView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // attachToRoot is true, so the layout's views become children of this ConstraintLayout and
        // the later findViewById calls resolve against them.
        LayoutInflater.from(context).inflate(R.layout.view_reg_footer_compliance, this, true)

        setupSelfExclusionText()
        setupOnlineMediatorText()
        // The !! throws if the inflated layout lacks this id, so renaming a view id in the layout
        // breaks construction.
        findViewById<TextView>(R.id.footer_compliance_text_link)!!.run {
            bindUrlLink(this, R.string.compliance_good_practices_link)
        }
        findViewById<ImageView>(R.id.footer_compliance_image_bloc18)!!.run {
            bindUrlLink(this, R.string.compliance_player_infos_link)
        }
    }

    /**
     * The URL string is read when the view is tapped, not when the listener is bound.
     */
    private fun bindUrlLink(view: View, @StringRes urlRes: Int) {
        InstrumentationCallbacks.setOnClickListenerCalled(view, View.OnClickListener { context.openUrl(resources.getString(urlRes)) })
    }

    private fun setupOnlineMediatorText() {
        val onlineMediatorText =
                resources.getString(R.string.footer_online_mediator_text)
        val onlineMediatorPhone =
                resources.getString(R.string.footer_online_mediator_contact_phone)
        val onlineMediatorMail =
                resources.getString(R.string.footer_online_mediator_contact_mail)
        val onlineMediatorUrl =
                resources.getString(R.string.footer_online_mediator_url)
        // The offsets below assume exactly one space after the text and " - " (three characters)
        // between parts; changing this template means changing the index arithmetic too.
        val onlineMediatorDescription =
                "$onlineMediatorText $onlineMediatorPhone - $onlineMediatorMail - $onlineMediatorUrl"
        val onlineMediatorPhoneStartIndex = onlineMediatorText.length + 1
        val onlineMediatorPhoneFinishIndex =
                onlineMediatorPhoneStartIndex + onlineMediatorPhone.length
        // Skips the three characters of " - " that separate the phone from the mail.
        val onlineMediatorMailStartIndex = onlineMediatorPhoneFinishIndex + 3
        val onlineMediatorMailFinishIndex =
                onlineMediatorMailStartIndex + onlineMediatorMail.length
        // The URL span is measured back from the end, since the URL is the last part of the
        // description.
        val onlineMediatorUrlStartIndex = onlineMediatorDescription.length - onlineMediatorUrl.length
        val onlineMediatorUrlFinishIndex = onlineMediatorDescription.length

        findViewById<TextView>(R.id.footer_compliance_text_online_mediator)!!.run {
            val spannable = SpannableStringBuilder(onlineMediatorDescription)
            setClickSpan(spannable, onlineMediatorPhoneStartIndex, onlineMediatorPhoneFinishIndex) {
                context.callPhone(onlineMediatorPhone)
            }

            setClickSpan(spannable, onlineMediatorMailStartIndex, onlineMediatorMailFinishIndex) {
                val subject = context.getString(R.string.compliance_customerService_email)
                context.sendEmail(onlineMediatorMail, subject)
            }
            setClickSpan(spannable, onlineMediatorUrlStartIndex, onlineMediatorUrlFinishIndex) {
                context.openUrl(onlineMediatorUrl)
            }
            text = spannable
            // LinkMovementMethod routes touches to the click spans; without it, tapping the phone,
            // mail or URL does nothing.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun setupSelfExclusionText() {
        findViewById<TextView>(R.id.footer_compliance_text_self_exclusion)!!.run {
            val spannable = SpannableString(this.resources.getString(R.string.footer_game_exclusion_text))

            // The underline covers the whole string, and the tap is handled by the TextView itself
            // rather than by a span.
            spannable.setSpan(UnderlineSpan(), 0, spannable.length, 0)

            text = spannable

            bindUrlLink(this, R.string.footer_game_exclusion_link)
        }
    }

    override fun attachViewToParent(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.attachViewToParent(child, index, params)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Alternates the banner image every 5 seconds while the view is attached
        Observable.interval(5, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .compose(RxLifecycleAndroid.bindView<Long>(this))
                .subscribe {
                    // The interval emits 0, 1, 2 and so on, first after five seconds, so even
                    // ticks show face1 and odd ticks show face2.
                    val imageId = if (it % 2 == 0L) {
                        R.drawable.ic_message_arjel_face1
                    } else {
                        R.drawable.ic_message_arjel_face2
                    }
                    findViewById<ImageView>(R.id.footer_compliance_image_banner)!!.setImageResource(imageId)
                }
    }

    /**
     * SPAN_EXCLUSIVE_EXCLUSIVE stops the span from spreading over text inserted at its edges.
     * start must not be greater than finish, and both must lie inside the builder's length, or
     * setSpan throws.
     */
    private fun setClickSpan(
            spannableStringBuilder: SpannableStringBuilder,
            start: Int,
            finish: Int,
            callback: () -> Unit) {
        spannableStringBuilder.setSpan(
                ClickSpan(false) { callback() },
                start,
                finish,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
