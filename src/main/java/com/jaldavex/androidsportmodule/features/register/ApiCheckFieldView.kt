/*
 * Builds an abstract text form field that feeds typed text through a RegisterViewModel validator
 * and shows the result as a coloured underline and an error message. A subclass must call
 * setupView to inflate the shared child layout and subscribe two Rx streams, both bound to the
 * view's lifetime: one notifies the change listener after each validated edit, the other applies
 * each validity result while the field is enabled. setEnabled switches between the editable look
 * and a greyed, non-editable look. Subclasses supply the validator, input type and error string
 * resources, and all child views are reached through findCachedView.
 */
package com.jaldavex.androidsportmodule.features.register

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.jaldavex.androidsportmodule.core.ui.utils.ViewVisibility
import com.common.app.R
import com.common.form.text.TextFieldUtils
import com.common.ui.view.ContextColors
import com.common.ui.view.ViewUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.HashMap

/**
 * Text form field whose value is checked by a validator.
 */
abstract class ApiCheckFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr), FormField<String> {

    /**
     * Created on the first findCachedView call and maps a view id to the child found for it, so
     * each id is searched only once.
     */
    private var cachedViews: HashMap<Int, View>? = null

    override fun isValid(): Boolean {
        // Validity comes only from the validator's state, not from re-reading the current text.
        return validator.isFieldValid()
    }

    @SuppressLint("CheckResult")
    open fun setupView() {
        // Inflates the children into this layout, so the ids used below exist only after this
        // call.
        LayoutInflater.from(context).inflate(R.layout.text_field_view_content, this, true)
        (findCachedView(R.id.textFieldEditText) as TextInputEditText).inputType = inputType

        // In the layout editor preview only the layout is inflated and no validation streams are
        // subscribed.
        if (!isInEditMode) {
            // skipInitialValue keeps the text already present from emitting at subscription, so
            // only later edits are validated; each validated edit reaches the change listener on
            // the main thread, and bindView ends the stream when the view detaches.
            validator
                .validate(RxTextView.textChanges(findCachedView(R.id.textFieldEditText) as TextInputEditText).skipInitialValue())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(com.trello.rxlifecycle3.android.RxLifecycleAndroid.bindView(this))
                .subscribe { notifyChangeListener() }

            // Validity results are ignored while the field is disabled, so they do not overwrite
            // the grey underline and hidden error that updateAppearance applies.
            validator.observeValidity().observeOn(AndroidSchedulers.mainThread()).compose(com.trello.rxlifecycle3.android.RxLifecycleAndroid.bindView(this))
                .subscribe {
                    if (isEnabled) {
                        setFieldValidity(it)
                    }
                }
        }
    }

    override fun notifyChangeListener() {
        // Does nothing when no listener has been set.
        onChange?.invoke()
    }

    abstract val validator: RegisterViewModel

    abstract val inputType: Int

    abstract val defaultErrorRes: Int

    abstract val unknownErrorRes: Int

    /**
     * May be null, in which case an EMPTY result falls back to defaultErrorRes.
     */
    @get:StringRes
    abstract val emptyFieldRes: Int?

    override fun setChangeListener(listener: () -> Unit) {
        onChange = listener
    }

    /**
     * Holds a single listener; each setChangeListener call replaces the previous one.
     */
    private var onChange: (() -> Unit)? = null

    /**
     * Disabling also sets the input type to TYPE_NULL and stops touch focus so the text cannot be
     * edited; enabling restores the subclass's inputType.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        (findCachedView(R.id.textFieldEditText) as TextInputEditText).apply {
            isEnabled = enabled
            inputType = if (enabled) {
                this@ApiCheckFieldView.inputType
            } else {
                InputType.TYPE_NULL
            }
            isFocusableInTouchMode = enabled
        }

        updateAppearance(enabled)
    }

    override fun getData(): String = TextFieldUtils.getText(findCachedView(R.id.textFieldEditText) as TextInputEditText)

    /**
     * After setupView, setText counts as a text change, so the new value goes through the
     * validator like a typed edit.
     */
    override fun setData(data: String) {
        (findCachedView(R.id.textFieldEditText) as TextInputEditText).setText(data)
    }

    /**
     * VALID hides the error and turns the underline green; every other type shows the error, turns
     * the underline red and picks its message. For example EMPTY gives a red underline and visible
     * error text.
     */
    open fun setFieldValidity(validType: FieldValidType) {
        val isValid = validType == FieldValidType.VALID
        ViewVisibility.setVisible(findCachedView(R.id.textFieldError) as TextView, !isValid)
        findCachedView(R.id.textFieldUnderline).setBackgroundColor(
            ContextColors.getColor(
                context,
                if (isValid) {
                    R.color.green
                } else {
                    R.color.red
                }
            )
        )

        setErrorMessageByType(validType)
    }

    /**
     * The message is set for every type, including VALID, which falls to the else branch and gets
     * defaultErrorRes while the error view is hidden.
     */
    open fun setErrorMessageByType(validType: FieldValidType) {
        val errorMessage: String
        when (validType) {
            FieldValidType.INVALID_CHAR -> {
                errorMessage = context.getString(R.string.registration_form_charactersNotAccepted)
            }

            FieldValidType.EMPTY -> {
                // With a field-name resource, EMPTY becomes the "please enter your" string
                // formatted with that name; otherwise the default error text is used.
                val messageInput = emptyFieldRes
                if (messageInput != null) {
                    errorMessage = context.getString(
                        R.string.registration_form_pleaseEnterYour,
                        context.getString(messageInput)
                    )
                } else {
                    errorMessage = context.getString(defaultErrorRes)
                }
            }

            FieldValidType.UNKNOWN -> {
                errorMessage = context.getString(unknownErrorRes)
            }

            FieldValidType.ERROR_SERVER -> {
                errorMessage = context.getString(R.string.error_occured)
            }

            else -> {
                errorMessage = context.getString(defaultErrorRes)
            }
        }

        (findCachedView(R.id.textFieldError) as TextView).text = errorMessage
    }

    /**
     * These three colours are resolved once, when the view is constructed.
     */
    private val inactiveColor = ContextColors.getColor(context, R.color.greyLighterSuper)
    private val hintColor = ContextColors.getColor(context, R.color.greyLightMedium)
    private val textColor = ContextColors.getColor(context, R.color.black)

    /**
     * Enabling restores text colour, hint colour and the floating hint but leaves the underline
     * and error as they are until the next validity result arrives.
     */
    private fun updateAppearance(isActive: Boolean) {
        val editText = findCachedView(R.id.textFieldEditText) as EditText

        // drop focus
        if (!isActive) {
            editText.clearFocus()
        }

        // colors
        editText.setHintTextColor(if (isActive) hintColor else inactiveColor)
        editText.setTextColor(if (isActive) textColor else inactiveColor)

        // show hide hint
        val editTextLayout = findCachedView(R.id.textFieldLayout) as TextInputLayout
        editTextLayout.isHintEnabled = isActive

        // underline and error
        if (!isActive) {
            findCachedView(R.id.textFieldUnderline).setBackgroundColor(inactiveColor)

            val error = findCachedView(R.id.textFieldError) as TextView
            ViewUtils.hide(error)
        }
    }
    /**
     * Returns the child view with the given id, caching the lookup.
     *
     * @param viewId id of child view
     * @return view
     */
    fun findCachedView(viewId: Int): View {
        if (cachedViews == null) {
            cachedViews = HashMap()
        }
        return cachedViews!!.getOrPut(viewId) {
            findViewById(viewId)
        }
    }
}
