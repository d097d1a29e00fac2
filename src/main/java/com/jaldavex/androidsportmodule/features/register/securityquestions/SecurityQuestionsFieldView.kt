/*
 * Shows a form field for choosing a security question and opens a picker screen when tapped. Once
 * injected, the view keeps the latest question list from `SecurityQuestionsViewModel`, and the
 * selected question also lives in that view model. `setData` writes the chosen label to the text
 * view, stores the selection and recolours the underline, which then invokes the change listener.
 * Both Rx subscriptions are bound to the view, so they end when it is detached.
 */
package com.jaldavex.androidsportmodule.features.register.securityquestions

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.jaldavex.androidsportmodule.R
import com.jaldavex.androidsportmodule.features.register.FormField
import com.jaldavex.androidsportmodule.injection.ComponentInjector
import com.jaldavex.androidsportmodule.navigation.Navigator
import com.jaldavex.androidusermodule.domain.user.model.register.SecurityQuestion
import com.jaldavex.core.utils.ContextColors
import com.jaldavex.core.utils.ViewUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import kotlinx.android.synthetic.main.view_register_security_questions_field.view.*
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SecurityQuestionsFieldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr), FormField<SecurityQuestion> {

    @Inject lateinit var viewModel : SecurityQuestionsViewModel
    @Inject lateinit var navigator : Navigator

    var onChange : (() -> Unit)? = null

    /**
     * Stays null until the view model first emits. Until then, tapping the field does nothing.
     */
    var securityQuestions : List<SecurityQuestion>? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_register_security_questions_field, this, true)
        // In the layout editor no injection or subscriptions happen, so only the inflated layout
        // is shown.
        if (!isInEditMode) {
            securityQuestionsInputLayout.typeface = ViewUtils.getFont(this, R.font.medium)
            // Must run before the view model is read below. Reading a `lateinit` field before
            // injection throws.
            ComponentInjector.get(this).inject(this)
            setOnClickListener { openPicker() }
            securityQuestionsTitle.setOnClickListener { openPicker() }

            viewModel.observeSecurityQuestions()
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(com.trello.rxlifecycle3.android.RxLifecycleAndroid.bindView(this))
                    .subscribe { securityQuestions = it }

            // Waits 300 ms after the last text change before checking it. The title is made
            // visible once the text is non-empty and is never hidden again here.
            com.jakewharton.rxbinding2.widget.RxTextView.textChanges(securityQuestionsTextView).debounce(300, TimeUnit.MILLISECONDS).map(TextToStringMapper).observeOn(AndroidSchedulers.mainThread())
                    .compose(com.trello.rxlifecycle3.android.RxLifecycleAndroid.bindView(this))
                    .subscribe {
                        if (it.isNotEmpty()) {
                            securityQuestionsTitle.visibility = View.VISIBLE
                        }
                    }
        }
    }

    private fun openPicker() {
        securityQuestions?.also {
            // 15 is the request code of the security questions picker
            navigator.navigateToSecurityQuestions(context as Activity, 15,
                    ArrayList(it), viewModel.getSelectedQuestion())
        }
    }

    override fun updateUnderline() {
        // The underline turns green when the text view holds any text and red when it is empty.
        val color = if (hasSelection()) R.color.green else R.color.red
        securityQuestionsUnderline.setBackgroundColor(ContextColors.getColor(context, color))
        onChange?.invoke()
    }

    override fun hasSelection(): Boolean {
        return !securityQuestionsTextView.text.isNullOrEmpty()
    }

    override fun getData(): SecurityQuestion {
        return viewModel.getSelectedQuestion()
    }

    /**
     * The label is written first, so `hasSelection` sees it when `updateUnderline` runs. That call
     * then invokes `onChange`.
     */
    override fun setData(data: SecurityQuestion) {
        securityQuestionsTextView.setText(data.label)
        viewModel.setSelectedQuestion(data)
        updateUnderline()
    }

    override fun setChangeListener(listener: () -> Unit) {
        this.onChange = listener
    }

    private object TextToStringMapper : Function<CharSequence, String> {
        override fun apply(charSequence: CharSequence): String {
            return charSequence.toString()
        }
    }
}
