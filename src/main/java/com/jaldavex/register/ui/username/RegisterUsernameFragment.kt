/*
 * Drives the username step of registration. It binds a screen view model built from the parent
 * view model and the username field's view model. It then renders each RegisterUsernameState into
 * the next button, the error line and a list of suggestions. Suggestions flow from the state into
 * selectionAdapter, and the adapter is given textConsumer, which writes a text into the username
 * field. The adapter is a lazily created fragment field, so it outlives each view and is detached
 * from the RecyclerView in onDestroyView.
 */
package com.jaldavex.register.ui.username

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.jaldavex.register.R
import com.jaldavex.register.base.RegisterBaseFragment
import com.jaldavex.register.injection.RegisterInjector
import com.jaldavex.register.viewmodel.RegisterViewModel
import com.jaldavex.register.widget.RegisterFieldView
import com.jaldavex.register.widget.RegisterNextButton
import com.jaldavex.register.widget.selection.RegisterSelectionAdapter
import com.jaldavex.register.widget.usernamefield.RegisterUsernameFieldView
import com.google.android.flexbox.FlexboxLayoutManager
import core.android.ui.extensions.asHtml
import core.android.ui.extensions.showIf
import core.android.ui.extensions.showKeyboard
import io.reactivex.functions.Consumer
import javax.inject.Inject

class RegisterUsernameFragment : RegisterBaseFragment<RegisterUsernameState, RegisterViewModel, Any>() {

    @Inject
    lateinit var viewModelProvider: RegisterUsernameViewModel.Provider

    /**
     * This replaces the whole field text and places the cursor after the last character; for
     * "anna" the selection goes to index 4.
     */
    private val textConsumer: Consumer<String> = Consumer { text ->
        requireView().findViewById<RegisterUsernameFieldView>(R.id.register_username_field_view)
            .getEditText()
            .apply {
                setText(text)
                setSelection(text.length)
            }
    }

    /**
     * The adapter is built on first access and then reused for the fragment's lifetime, including
     * after the view is recreated.
     */
    private val selectionAdapter by lazy { RegisterSelectionAdapter(textConsumer) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection is done in onCreate so viewModelProvider exists by the time onViewCreated asks
        // it for a view model.
        RegisterInjector
            .of(this)
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_register_username, container, false)
    }

    override fun onResume() {
        super.onResume()

        // Each resume reopens the keyboard on the username field.
        requireView()
            .findViewById<RegisterUsernameFieldView>(R.id.register_username_field_view)
            .getEditText()
            .showKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This depends on the field view's viewModel, so it can only run once the layout is
        // inflated.
        bindViewModel(
            viewModelProvider.get(
                getParentViewModel(),
                requireView().findViewById<RegisterUsernameFieldView>(R.id.register_username_field_view).viewModel
            )
        )

        requireView().findViewById<TextView>(R.id.register_username_header).text =
            getString(R.string.register_new_username_label).asHtml()

        requireView().findViewById<RecyclerView>(R.id.register_username_suggestions_recyclerview).apply {
            // Suggestions are laid out by a FlexboxLayoutManager, and the RecyclerView is fed by
            // the same selectionAdapter that renderState updates.
            layoutManager = FlexboxLayoutManager(context)
            adapter = selectionAdapter
        }
    }

    override fun getContentContainer(): View =
        requireView().findViewById<ConstraintLayout>(R.id.register_username_content_container)

    override fun renderState(state: RegisterUsernameState) {
        requireView().findViewById<RegisterNextButton>(R.id.register_username_next_button).isEnabled =
            state.fieldViewState.isEnabled
        requireView().findViewById<RegisterNextButton>(R.id.register_username_next_button).apply {
            loading = state.fieldViewState.isLoading
        }
        requireView().findViewById<TextView>(R.id.register_username_error).showIf(state.fieldViewState.error)
        // A null errorMessageRes leaves the previous message text in place; state.error alone
        // decides whether the line is visible.
        state.fieldViewState.errorMessageRes?.let { errorMessageRes ->
            requireView().findViewById<TextView>(R.id.register_username_error).text =
                resources.getString(errorMessageRes).asHtml()
        }

        // The full current suggestion list is handed over on every render, even when only the
        // button or the error changed.
        selectionAdapter.submitList(state.suggestions)
    }

    override fun onDestroyView() {
        // This detaches the long-lived selectionAdapter, which belongs to the fragment, from the
        // RecyclerView that is being destroyed.
        requireView().findViewById<RecyclerView>(R.id.register_username_suggestions_recyclerview).adapter = null
        super.onDestroyView()
    }

    override fun getFieldViews(): List<RegisterFieldView> = listOf(
        requireView().findViewById<RegisterUsernameFieldView>(R.id.register_username_field_view)
    )

    override fun getNextButtons(): List<RegisterNextButton> = listOf(
        requireView().findViewById(R.id.register_username_next_button)
    )
}
