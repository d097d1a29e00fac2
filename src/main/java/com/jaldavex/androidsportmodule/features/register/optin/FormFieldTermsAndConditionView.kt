/*
 * Opt-in field for accepting the terms of use and the privacy policy. It counts as valid only
 * while the switch is on. It turns placeholder-marked parts of its description into clickable,
 * highlighted spans. setupLinks can read the description because the superclass init, which sets
 * that text, runs before this class's init. Span clicks go to the injected view model with this
 * view's context.
 */
package com.jaldavex.androidsportmodule.features.register.optin

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.text.toSpannable
import app.core.common.extensions.ContextColors
import app.core.common.extensions.setClickableHtmlTag
import app.core.common.extensions.setHighlightHtmlTag
import app.core.sport.ColorRes
import app.core.sport.ViewIds
import app.core.sport.injection.ComponentInjector
import javax.inject.Inject

class FormFieldTermsAndConditionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FormFieldOptin(context, attrs, defStyleAttr) {

    companion object {

        /**
         * Each pair of tags is passed together to both span helpers to mark one linked part of the
         * description: the terms of use first, then the privacy policy.
         */
        private const val termsOfUseTag = "%1@"
        private const val termsOfUseBoldTag = "%2@"
        private const val privacyTag = "%3@"
        private const val privacyBoldTag = "%4@"
    }

    @Inject
    lateinit var viewModel: TermsAndConditionViewModel

    init {
        ComponentInjector.component(this).inject(this)
        // The click lambdas read viewModel only when tapped, and by then the injection on the line
        // above has set it.
        setupLinks()
    }

    override fun isValid(): Boolean {
        return requireViewById<SwitchCompat>(ViewIds.optinSwitchCompat).isChecked
    }

    private fun setupLinks() {

        val highlightColor = ContextColors.getColorCompat(context, ColorRes.black)

        findViewById<TextView>(ViewIds.optinTextView).apply {
            val htmlText = text.toSpannable().also { spannableString ->
                spannableString.setClickableHtmlTag(
                        termsOfUseTag, termsOfUseBoldTag,
                        { viewModel.openTermsOfUse(this@FormFieldTermsAndConditionView.context) })
                // Both links are drawn in the black color resource, looked up once above.
                spannableString.setHighlightHtmlTag(termsOfUseTag, termsOfUseBoldTag, highlightColor)

                spannableString.setClickableHtmlTag(
                        privacyTag, privacyBoldTag,
                        { viewModel.openPrivacyPolicy(this@FormFieldTermsAndConditionView.context) })
                spannableString.setHighlightHtmlTag(privacyTag, privacyBoldTag, highlightColor)
            }

            text = htmlText
            // Without LinkMovementMethod the clickable spans would not receive taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
