/*
 * A registration form input that reads its settings from XML attributes into a TextField model and
 * wires an EditText to validate on typing, on the Done action and on losing focus. Each check goes
 * through the injected view model and writes errorMessage and isInputValid on the model. Email
 * fields can then be checked on the server, and confirmation fields are compared with a sibling
 * email field. refreshErrorState turns the stored result into error text and an underline color,
 * then notifies the change listener. Attributes must be read before setupInputField, which reads
 * type, length, focus and info settings from the model.
 */
package com.jaldavex.androidsportmodule.features.register.textfield

import android.content.Context
import android.content.res.Resources
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import com.jaldavex.sdk.extension.getColorCompat
import app.modules.core.extensions.getViewTypeface
import com.jaldavex.sdk.extension.hideView
import app.modules.core.extensions.lowercaseInput
import app.modules.core.extensions.showOrGone
import com.jaldavex.sdk.extension.showView
import androidx.core.content.res.use
import app.modules.core.extensions.viewIsEnabled
import app.modules.sport.R
import app.modules.sport.extensions.component
import app.modules.user.extensions.inputValue
import com.jaldavex.androidsportmodule.core.ui.extensions.applyStyle
import com.jaldavex.androidsportmodule.core.ui.extensions.hideKeyboard
import com.jaldavex.androidsportmodule.domain.models.register.TextField
import com.jaldavex.androidsportmodule.domain.models.register.TextFieldType
import com.jaldavex.androidsportmodule.domain.models.register.TextFieldType.*
import com.jaldavex.androidsportmodule.features.register.FormField
import com.jaldavex.androidsportmodule.features.register.textfield.TextFieldViewModel.ValidationResult.*
import com.jaldavex.androidusermodule.domain.register.EmailValidResponse
import com.jakewharton.rxbinding3.widget.textChanges
import com.trello.rxlifecycle3.android.RxLifecycleAndroid
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.view_text_field.view.*
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Implements FormField<String> so a form can ask for validity and data and register listeners; the
 * JvmOverloads constructor lets the view be inflated from XML.
 */
open class TextFieldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), FormField<String> {

    /**
     * Injected only outside edit mode, so in a layout preview it stays uninitialized and any
     * access would throw.
     */
    @Inject
    lateinit var viewModel: TextFieldViewModel

    /**
     * Holds both the settings read from attributes and the mutable validation state that every
     * validation path writes and refreshErrorState reads.
     */
    private var textField: TextField = TextField()
    private var changeListener: (() -> Unit)? = null
    private var actionListener: (() -> Unit)? = null

    /**
     * Inflating first makes the synthetic child views exist before attributes are applied and
     * listeners are attached.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_text_field, this, true)
        applyAttributes(attrs)

        if (!isInEditMode) {
            // Injection must come before setupInputField, which calls
            // viewModel.isAdditionalInfoVisible().
            component().inject(this)
            setupInputField()
        }
    }

    /**
     * Requires viewIsEnabled() to be true; an optional field then counts as valid even with bad
     * input, otherwise the last stored validation result decides.
     */
    override fun isValid(): Boolean = viewIsEnabled() && (textField.optional || textField.isInputValid)

    override fun getData(): String {
        return input_text.inputValue()
    }

    /**
     * The title moves to the floating label so it does not overlap the text. setText still emits
     * on textChanges, so the stream validates the new value after the throttle window.
     */
    override fun setData(data: String) {
        input_text.setText(data)
        input_text.hint = null
        input_layout_container.hint = textField.title
    }

    override fun setChangeListener(listener: () -> Unit) {
        changeListener = listener
    }

    fun setInputEnabled(enabled: Boolean) {
        when {
            enabled -> {
                input_text.applyStyle(R.style.EnabledFieldEditText)
                input_text.setBackground(null)
                input_text.isEnabled = true
                underline.showView()
            }
            else -> {
                input_text.hint = null
                input_layout_container.hint = textField.title
                input_text.applyStyle(R.style.DisabledFieldEditText)
                input_text.isEnabled = false
                underline.hideView()
            }
        }
    }

    override fun setActionListener(action: () -> Unit) {
        actionListener = action
    }

    private fun setupInputField() {
        // Medium typeface for the input layout
        input_layout_container.typeface = getViewTypeface(R.font.medium)

        // A maxLength of 0, the attribute default, means no length filter is installed.
        if (textField.maxLength > 0) {
            input_text.filters = arrayOf(InputFilter.LengthFilter(textField.maxLength))
        }

        applyInputType()

        input_text.apply {
            hint = textField.title
            // A nextFocus of 0 marks the last field, which gets Done; otherwise Next moves focus
            // to the view with that id.
            if (textField.nextFocus == 0) {
                imeOptions = EditorInfo.IME_ACTION_DONE
            } else {
                imeOptions = EditorInfo.IME_ACTION_NEXT
                nextFocusDownId = textField.nextFocus
            }

            // Returning true consumes Done after validating and hiding the keyboard; other actions
            // return false so default handling such as the Next focus move still runs.
            setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    validate(v.editableText.toString())
                    hideKeyboard()
                    true
                } else {
                    false
                }
            }

            // On focus the title becomes the floating label and the action listener fires. On
            // leaving, the field validates and restores the inner hint, clearing the floating
            // label when empty so the title is not shown twice.
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    hint = null
                    this@TextFieldView.input_layout_container.hint = textField.title
                    actionListener?.invoke()
                } else {
                    validate(text.toString())
                    hint = textField.title
                    if (text.isNullOrEmpty()) {
                        this@TextFieldView.input_layout_container.hint = null
                    }
                }
            }
        }

        // Additional info appears only if the view model allows it and the attribute supplied a
        // text.
        if (viewModel.isAdditionalInfoVisible()) {
            textField.additionalInfo?.let { additionalInfo ->
                input_text_additional_info.showView()
                input_text_additional_info.text = additionalInfo
            }
        }

        // skipInitialValue ignores the text present at subscription. throttleLast emits only the
        // latest value per 300 ms window, so typing "abc" within one window validates once with
        // "abc". bindView disposes the subscription when the view detaches.
        input_text.textChanges()
            .skipInitialValue()
            .throttleLast(300L, TimeUnit.MILLISECONDS)
            .map { charSequence -> charSequence.toString() }
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleAndroid.bindView(this))
            .subscribe { text -> validate(text) }
    }

    private fun applyInputType() {
        when (textField.type) {
            PERSON_NAME -> input_text.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            EMAIL, EMAIL_CONFIRMATION -> {
                input_text.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                // Both email types lowercase their input, so the match check compares lowercased
                // text.
                input_text.lowercaseInput()
            }
            TEXT -> input_text.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            ADDRESS -> input_text.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
            ZIPCODE -> input_text.inputType = InputType.TYPE_CLASS_PHONE
            NUMBER -> input_text.inputType = InputType.TYPE_CLASS_NUMBER
        }
    }

    /**
     * Email-specific checks run only after local validation passed. The server check is
     * asynchronous, so the local result is shown first and onEmailCheck later overwrites it and
     * refreshes again.
     */
    private fun validate(text: String) {
        applyValidation(text)
        applyValidation(text)
        when {
            // With checkOnServerDisabled set, an EMAIL field gets local validation only.
            textField.type == EMAIL && textField.isInputValid -> if (!textField.checkOnServerDisabled) {
                checkEmailOnServer(text)
            }
            textField.type == EMAIL_CONFIRMATION && textField.isInputValid -> checkEmailMatch(text)
        }
        refreshErrorState()
    }

    private fun applyValidation(text: String) {
        // Validation sees trimmed text, so leading or trailing spaces never decide the result.
        when (viewModel.validate(text.trim(), textField)) {
            VALID -> {
                textField.errorMessage = ""
                textField.isInputValid = true
            }
            INVALID -> {
                // The title's first letter is lowercased before formatting, so a title "Email" is
                // inserted as "email".
                textField.errorMessage = resources.getString(R.string.registration_form_pleaseEnterYour).format(
                    textField.title.decapitalize())
                textField.isInputValid = false
            }
            ERROR -> {
                textField.errorMessage = getErrorMessageForType(textField.type, resources)
                textField.isInputValid = false
            }
        }
    }

    /**
     * Both email types get the domain error; every other type gets the characters-not-accepted
     * message.
     */
    private fun getErrorMessageForType(type: TextFieldType, resources: Resources): String {
        return when (type) {
            EMAIL, EMAIL_CONFIRMATION -> {
                resources.getString(R.string.registration_error_emailDomainInvalid)
            }
            PERSON_NAME, TEXT, ADDRESS, ZIPCODE, NUMBER -> {
                resources.getString(R.string.registration_form_charactersNotAccepted)
            }
        }
    }

    /**
     * An emailFieldId of 0 leaves emailToCheck null, so no mismatch error is set. The linked field
     * is found among this view's siblings and must be a TextFieldView, or requireViewById throws.
     */
    private fun checkEmailMatch(emailConfirmation: String) {
        val emailFieldId = textField.emailFieldId
        var emailToCheck: String? = null

        if (emailFieldId > 0) {
            emailToCheck = (parent as ViewGroup).requireViewById<TextFieldView>(emailFieldId)
                .input_text.text?.trim().toString()
        }

        // Only a mismatch changes state; a match keeps the valid result from applyValidation.
        emailToCheck?.let {
            if (!viewModel.emailsMatch(it, emailConfirmation.trim())) {
                textField.errorMessage = resources.getString(R.string.registration_error_emailsDoNotMatch)
                textField.isInputValid = false
            }
        }
    }

    /**
     * The response is handled on the main thread and dropped if the view detaches first.
     */
    private fun checkEmailOnServer(email: String) {
        viewModel.checkEmail(email.trim())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleAndroid.bindView(this))
            .subscribe(::onEmailCheck)
    }

    private fun onEmailCheck(emailResponse: EmailValidResponse) {
        // The domain is checked before availability, so an address failing both reports the domain
        // error.
        when {
            !emailResponse.isEmailDomainValid -> {
                textField.errorMessage = resources.getString(R.string.registration_error_emailDomainInvalid)
                textField.isInputValid = false
            }
            !emailResponse.isEmailAvailable -> {
                textField.errorMessage = resources.getString(R.string.registration_error_emailNotAvailable)
                textField.isInputValid = false
            }
            else -> {
                textField.errorMessage = ""
                textField.isInputValid = true
            }
        }
        refreshErrorState()
    }

    /**
     * An empty errorMessage means valid. Every refresh notifies the change listener so the form
     * can re-read isValid.
     */
    private fun refreshErrorState() {
        when {
            textField.errorMessage.isEmpty() -> showValidState()
            else -> showErrorState()
        }

        notifyChangeListener()
    }

    private fun showErrorState() {
        // Error text replaces the additional info line; showValidState restores it according to
        // the view model.
        input_text_additional_info.hideView()
        input_layout_container.apply {
            isErrorEnabled = true
            error = textField.errorMessage
        }
        underline.setBackgroundColor(context.getColorCompat(R.color.red))
    }

    private fun showValidState() {
        input_text_additional_info.showOrGone(viewModel.isAdditionalInfoVisible())
        input_layout_container.apply {
            isErrorEnabled = false
            error = null
        }
        underline.setBackgroundColor(context.getColorCompat(R.color.green))
    }

    override fun notifyChangeListener() {
        changeListener?.invoke()
    }

    /**
     * With null attrs, for a view built in code, the model keeps its TextField() defaults. use
     * recycles the TypedArray. Integer and id attributes default to 0 and flags to false, while
     * title and additional info are overwritten only when set.
     */
    private fun applyAttributes(attrs: AttributeSet?) {
        attrs?.let {
            context.obtainStyledAttributes(attrs, R.styleable.TextFieldView).run {
                use {
                    textField.type = TextFieldType.valueOf(it.getInt(R.styleable.TextFieldView_fieldType, 0))
                    it.getString(R.styleable.TextFieldView_fieldTitle)?.let { text ->
                        textField.title = text
                    }
                    textField.minLength = it.getInt(R.styleable.TextFieldView_fieldMinLength, 0)
                    textField.maxLength = it.getInt(R.styleable.TextFieldView_fieldMaxLength, 0)
                    textField.nextFocus = it.getResourceId(R.styleable.TextFieldView_fieldNextFocus, 0)
                    textField.optional = it.getBoolean(R.styleable.TextFieldView_fieldOptional, false)
                    textField.emailFieldId = it.getResourceId(R.styleable.TextFieldView_fieldEmailFieldId, 0)
                    textField.checkOnServerDisabled =
                        it.getBoolean(R.styleable.TextFieldView_fieldCheckOnServerDisabled, false)
                    it.getString(R.styleable.TextFieldView_fieldAdditionalInfo)?.let { text ->
                        textField.additionalInfo = text
                    }
                }
            }
        }
    }
}
