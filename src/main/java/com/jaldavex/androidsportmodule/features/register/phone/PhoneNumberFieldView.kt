/*
 * Provides a phone number input field whose mask, prefix and label come from injected regulation
 * rules. Init inflates the layout, injects the fields and then runs setup, which configures the
 * edit text and subscribes to text changes. Edits are debounced by 300 ms, and while the field has
 * focus they are validated through PhoneMasker and reflected by refreshValidity. refreshValidity
 * recolours the underline, toggles the error text and notifies the change listener. Focus changes
 * swap the floating title and the inline hint, and isValid asks PhoneMasker on demand.
 */
package com.jaldavex.androidsportmodule.features.register.phone

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.jaldavex.androidsportmodule.core.regulation.RegulationBehavior
import com.jaldavex.androidsportmodule.features.register.FormField
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import com.trello.rxlifecycle3.android.RxLifecycleAndroid
import lib.mobile.common.text.StringNormalizer
import lib.mobile.common.text.TextFieldUtils
import lib.mobile.sport.R
import lib.mobile.sport.injection.ComponentInjector
import lib.mobile.ui.extensions.orFalse
import lib.mobile.ui.extensions.resolveColor
import lib.mobile.ui.phone.PhoneNumberHelper
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PhoneNumberFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), FormField<String> {

    @Inject
    lateinit var regulationBehavior: RegulationBehavior

    @Inject
    lateinit var phoneNumberHelper: PhoneNumberHelper

    @Inject
    lateinit var viewModel: PhoneMasker

    private var changeListener: (() -> Unit)? = null

    /**
     * Read from regulationBehavior.phoneMask() in setup. Its length caps how many characters can
     * be entered.
     */
    private var mask: String? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_register_phone_number_field, this, true)
        // Must run before setup, because setup reads the lateinit fields, and reading them
        // uninjected throws UninitializedPropertyAccessException.
        ComponentInjector.from(this).inject(this)
        setup()
    }

    private fun setup() {
        mask = regulationBehavior.phoneMask()
        val numberTitle = findViewById<TextView>(R.id.registerPhoneNumberTitle)
        numberTitle.text = phoneNumberLabel()
        // Starts in the unfocused state, so with empty text the title is hidden and the label
        // serves as the hint.
        updateHintVisibility(false)


        findViewById<PhoneNumberTextInputEditText>(R.id.registerPhoneNumberText).apply {
            prefix = phoneNumberHelper.prefix()
            mask?.let { phoneMask = it }
            inputHint = phoneNumberLabel()
            // When a mask exists, input is capped at its length; for example, a 14-character mask
            // allows at most 14 characters.
            filters = arrayOf(mask?.length?.let { InputFilter.LengthFilter(it) })
            // Changes reported by the edit text itself also re-run refreshValidity.
            onChange = {
                refreshValidity()
            }

            setOnFocusChangeListener(View.OnFocusChangeListener { _, hasFocus ->
                updateHintVisibility(hasFocus)
            })

            // debounce passes on only the last value after a 300 ms pause and emits on a
            // background scheduler, so results are moved back to the main thread before views are
            // touched.
            RxTextView.textChanges(this).skipInitialValue()
                .debounce(300, TimeUnit.MILLISECONDS)
                .map { charSequence -> charSequence.toString() }
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleAndroid.bindView(this@PhoneNumberFieldView))
                .subscribe { phoneNumber ->
                    if (phoneNumber.isNotEmpty()) {
                        // The title is shown whenever text is present, even without focus, for
                        // example after setData.
                        findViewById<TextView>(R.id.registerPhoneNumberTitle).apply {
                            visibility = View.VISIBLE
                        }
                    }

                    // Validation runs only while focused, so text set while the field is unfocused
                    // is not validated by this subscriber.
                    if (hasFocus()) {
                        viewModel.validate(
                            regulationBehavior.isMobileRequired(), phoneNumber
                        )
                        refreshValidity()
                    }
                }
        }
    }

    private fun phoneNumberLabel(): String = when {
        regulationBehavior.isMobileRequired() -> resources.getString(R.string.registration_form_mobileNumber)
        else -> resources.getString(R.string.registration_form_mobileNumber_optional)
    }

    /**
     * Error text is hidden and the underline turns green when valid. Otherwise the error text is
     * shown and the underline turns red. The listener fires in both cases.
     */
    fun refreshValidity() {
        if (isValid()) {
            requireViewById<TextView>(R.id.registerPhoneNumberError).visibility = View.GONE
            findViewById<View>(R.id.underline).apply {
                setBackgroundColor(resolveColor(context, R.color.green))
            }
        } else {
            requireViewById<TextView>(R.id.registerPhoneNumberError).visibility = View.VISIBLE
            findViewById<View>(R.id.underline).apply {
                setBackgroundColor(resolveColor(context, R.color.red))
            }
        }

        /** Notify listeners that the form data may have changed */
        changeListener?.invoke()
    }

    /**
     * Zero means no following field, and the keyboard offers Done. Any other value is a view id:
     * the keyboard offers Next, and nextFocusDownId and nextFocusForwardId are set on the edit text.
     */
    var nextFocus: Int = 0
        set(value) {
            field = value

            if (value == 0) {
                findViewById<PhoneNumberTextInputEditText>(R.id.registerPhoneNumberText).apply {
                    imeOptions = EditorInfo.IME_ACTION_DONE
                }
            } else {
                findViewById<PhoneNumberTextInputEditText>(R.id.registerPhoneNumberText).apply {
                    imeOptions = EditorInfo.IME_ACTION_NEXT
                    nextFocusDownId = value
                    nextFocusForwardId = value
                }
            }
        }

    override fun setChangeListener(listener: () -> Unit) {
        changeListener = listener
    }

    /**
     * Gaining focus shows the title and clears the hint. Losing focus with empty text hides the
     * title, using INVISIBLE so the layout keeps its space, and restores the label as the hint.
     * Losing focus with text present changes nothing.
     */
    private fun updateHintVisibility(isFocused : Boolean) {
        if (isFocused) {
            findViewById<TextView>(R.id.registerPhoneNumberTitle).apply {
                visibility = View.VISIBLE
            }
            findViewById<EditText>(R.id.registerPhoneNumberText).apply {
                hint = null
            }
        } else {
            if ((requireViewById<AppCompatEditText>(R.id.registerPhoneNumberText).text?.isEmpty()).orFalse()) {
                findViewById<TextView>(R.id.registerPhoneNumberTitle).apply {
                    visibility = View.INVISIBLE
                }
                findViewById<EditText>(R.id.registerPhoneNumberText).apply {
                    hint = phoneNumberLabel()
                }
            }
        }
    }

    override fun getData(): String? {
        val text = findViewById<PhoneNumberTextInputEditText>(R.id.registerPhoneNumberText)
        // Normalization applies only when textOf returns a non-null value.
        return TextFieldUtils.textOf(text)?.let(StringNormalizer::normalize)
    }

    override fun setData(data: String?) {
        findViewById<PhoneNumberTextInputEditText>(R.id.registerPhoneNumberText).apply {
            setText(data)
        }
    }

    /**
     * Validates the raw edit-text contents, without the normalization getData applies, against
     * whether regulation requires a mobile number.
     */
    override fun isValid(): Boolean {
        return viewModel.validate(
            regulationBehavior.isMobileRequired(),
            requireViewById<AppCompatEditText>(R.id.registerPhoneNumberText).text.toString()
        )
    }
}
