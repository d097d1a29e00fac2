/*
 * Reformats typed input into a masked birth date and keeps it in sync with the view model. Every
 * text change goes through applyInput, which asks DateHelper.formatInput for a new date and a
 * cursor position. It stores the date, rewrites the field with the text after the cursor tinted,
 * and reports the text back to the view model. Text pushed by registerBirthDate re-enters the same
 * path through the text-change stream.
 */
package com.jaldavex.register.widget.birthdatefield

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.DigitsKeyListener
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatAutoCompleteTextView

import com.jaldavex.register.R
import com.jaldavex.register.injection.RegisterInjector
import com.jaldavex.register.widget.RegisterFieldView
import com.jaldavex.register.widget.birthdatefield.BirthDateFieldViewModel.BirthDateFieldViewModelProvider

import com.jakewharton.rxbinding2.widget.RxTextView

import common.core.android.extensions.disposed
import common.core.android.extensions.getColorCompat
import common.core.android.extensions.isTrue
import common.core.android.utils.DateHelper

import io.reactivex.android.schedulers.AndroidSchedulers

import com.trello.rxlifecycle3.android.RxLifecycleAndroid

import javax.inject.Inject

class BirthDateFieldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defAttr: Int = 0) :
    RegisterFieldView(context, attrs, defAttr) {

    @Inject lateinit var viewModelProvider: BirthDateFieldViewModelProvider
    /**
     * Lazy, so the provider lookup waits until init has assigned viewModelProvider, either by
     * injection or directly in preview.
     */
    val viewModel by lazy { viewModelProvider.get() }
    private val birthdateColorSpan by lazy {
        ForegroundColorSpan(context.getColorCompat(R.color.whiteAlpha70))
    }

    private val text_field_edit_text: AppCompatAutoCompleteTextView
        get() = findViewById(R.id.text_field_edit_text)

    init {
        // Layout preview has no injector, so the provider is built by hand there.
        if (isInEditMode) {
            // Preview
            viewModelProvider = BirthDateFieldViewModelProvider()
        } else {
            RegisterInjector.getInjectorForView(this).inject(this)
        }
        setupEditText()
    }

    private fun setupEditText() {
        // Accepts digits, the slash and the letters that appear in the mask string passed to
        // formatInput.
        text_field_edit_text.keyListener = DigitsKeyListener.getInstance("1234567890JMA/")
        // Drops every InputFilter on the field so that replacing the whole text with the formatted
        // date is not altered.
        text_field_edit_text.editableText.filters = emptyArray()
        text_field_edit_text.setOnFocusChangeListener(View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus && text_field_edit_text.editableText.isEmpty().isTrue()) {
                applyInput(viewModel.birthDate())
            }
            restoreSelection()
        })
        text_field_edit_text.setOnClickListener(View.OnClickListener {
            restoreSelection()
        })
    }

    private fun restoreSelection() {
        // Posted so the selection is applied after the current focus or click handling has set its
        // own cursor.
        post {
            editText.setSelection(viewModel.selectionFor(text))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) {
            return
        }

        // textChanges also emits the current text on subscribe, so applyInput runs once on attach.
        RxTextView.textChanges(text_field_edit_text).compose(c.bindView(this)).subscribe { input ->
            applyInput(input.toString())
        }.disposed()

        viewModel.registerBirthDate()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(c.bindView(this))
            .subscribe({ newText ->
                text_field_edit_text.setText(newText)
            }).disposed()
    }

    private fun applyInput(input: String) {
        // When the text already equals the stored date, reformatting is skipped. This stops the
        // replace below from looping back through textChanges. Empty input is always reformatted.
        if (input.isEmpty() || input != viewModel.birthDate()) {
            val newStateResult = DateHelper.formatInput("JJMMAAAA", viewModel.birthDate(), input)
            newStateResult.first?.let {
                viewModel.setBirthDate(it)
            }

            newStateResult.second?.let {
                val birthDate = SpannableString(viewModel.birthDate())
                // Example: with an 8-character date and a cursor at 3, characters 3 to 7 are
                // tinted. With the cursor at 8, no span is added.
                if (it < viewModel.birthDate().length) {
                    birthDate.setSpan(birthdateColorSpan, it, viewModel.birthDate().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                text_field_edit_text.editableText.replace(0, text_field_edit_text.editableText.length, birthDate)
                text_field_edit_text.setSelection(it)
            }
        }

        // Runs for every input, including a skipped echo, so the view model always receives the
        // field's current text.
        viewModel.updateText(text)
    }
}
