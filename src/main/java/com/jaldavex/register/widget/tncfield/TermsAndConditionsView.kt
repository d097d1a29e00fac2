/*
 * Builds the terms-and-conditions row, which has a styled text with two tappable links and an
 * agreement switch. Tapping a link asks the view model to open the general terms or the privacy
 * policy. Flipping the switch reports the new state to the view model. While attached, the view
 * also follows the view model's updateSwitch stream on the main thread, so the view model can set
 * the switch. isTermsChecked reads the switch itself.
 */
package com.jaldavex.register.widget.tncfield

import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.jaldavex.register.R
import com.jaldavex.register.injection.RegisterInjector
import com.jaldavex.register.navigation.RegisterNavigator
import com.jaldavex.register.widget.tncfield.TermsAndConditionsViewModel.TermsViewModelProvider
import com.common.android.extension.clickify
import com.common.android.extension.color
import com.common.android.extension.colorize
import com.common.android.extension.discard
import com.common.android.extension.italicize
import com.trello.rxlifecycle2.android.RxLifecycleAndroid
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class TermsAndConditionsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    @Inject
    lateinit var viewModelProvider: TermsViewModelProvider

    @Inject
    lateinit var registerNavigator: RegisterNavigator

    internal val viewModel by lazy { viewModelProvider.get() }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_register_terms_and_conditions, this, true)
        // In layout preview, injection is skipped and the provider stays unset. This works because
        // setupTermsText only touches viewModel inside click and change lambdas.
        if (!isInEditMode)
            RegisterInjector.get(this).inject(this)

        setupTermsText()
    }

    private fun setupTermsText() {
        val textColor = context.color(R.color.white)
        findViewById<TextView>(R.id.tnc_text_view).apply {
            val baseText = context.getString(R.string.registration_form_termsAndConditions)
            text = SpannableString.valueOf(baseText).apply {
                italicize(context)
                // Each tag pair marks one link. "%1@"…"%2@" opens the general terms and
                // "%3@"…"%4@" opens the privacy policy. Each link gets both a click action and the
                // white colour.
                clickify(
                        beginTag = "%1@", endTag = "%2@",
                        onClick = { viewModel.toGeneralTermsAndConditions(context) })
                colorize(
                        beginTag = "%1@", endTag = "%2@",
                        color = textColor)
                clickify(
                        beginTag = "%3@", endTag = "%4@",
                        onClick = { viewModel.toPrivacyPolicy(context) })
                colorize(
                        beginTag = "%3@", endTag = "%4@",
                        color = textColor)
            }
            // A TextView only passes taps to clickable spans when a LinkMovementMethod is set.
            movementMethod = LinkMovementMethod.getInstance()
        }

        findViewById<SwitchCompat>(R.id.tnc_switch).apply {
            // CompoundButton also calls this listener when isChecked is set from code, so values
            // pushed by updateSwitch are reported back to updateSwitchState.
            setOnCheckedChangeListener { _, isChecked ->
                viewModel.updateSwitchState(isChecked)
            }
        }
    }

    /**
     * The answer comes from the widget's current state, not from the view model.
     */
    fun isTermsChecked() = findViewById<SwitchCompat>(R.id.tnc_switch).isChecked

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            // bindView ends the subscription when the view detaches, so each attach starts exactly
            // one subscription.
            viewModel.updateSwitch()
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleAndroid.bindView<Boolean>(this))
                    .subscribe { findViewById<SwitchCompat>(R.id.tnc_switch).isChecked = it }
                    .discard()
        }
    }

    companion object
}
