/*
 * Drives the registration step where the user sets limits, using a LimitsView for the inputs and a
 * RoundedButton to continue. The view model is created in onCreate right after injection. It
 * therefore already exists when onViewCreated registers it as the LimitsView listener and when
 * onResume forwards button clicks to its buttonClickRelay. The view model answers through
 * onStateChanged, which shows loading and enables the button. It also answers through showEffect,
 * which either asks the LimitsView to save its limits or leaves registration for the main screen.
 */
package com.jaldavex.register.ui.limits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jaldavex.androidsportmodule.features.limits.LimitsView
import com.jaldavex.register.R
import com.jaldavex.register.base.RegisterBaseFragment
import com.jaldavex.register.injection.RegisterInjector
import com.jaldavex.register.ui.limits.LimitsEffect
import com.jaldavex.register.ui.limits.LimitsState
import com.jaldavex.register.widget.RegisterFieldView
import com.jaldavex.register.widget.RegisterNextButton
import com.jaldavex.sdk.widget.RoundedButton
import com.jakewharton.rxbinding2.view.RxView
import common.core.navigation.sport.Navigator
import common.core.ui.utils.fromHtml
import common.core.ui.utils.ignore
import javax.inject.Inject

class RegisterLimitsFragment : RegisterBaseFragment<LimitsState, LimitsEffect, Any>() {

    /**
     * Both injected fields are filled in onCreate, and viewModelProvider is used there straight
     * afterwards.
     */
    @Inject lateinit var viewModelProvider: RegisterLimitsViewModel.Factory
    @Inject lateinit var sportNavigator: Navigator

    override fun showEffect(effect: LimitsEffect) {
        // SaveLimits is handed to the LimitsView, which holds the entered values. NavigateToMain
        // goes through sportNavigator.
        when (effect) {
            is LimitsEffect.SaveLimits -> requireView().findViewById<LimitsView>(R.id.register_limits_view).saveLimits()
            is LimitsEffect.NavigateToMain -> {
                sportNavigator.navigateToMain(activity)
                // Finishing after navigating removes the registration activity, so the main screen
                // is not left on top of it.
                requireActivity().finish()
            }
        }
    }

    override fun onStateChanged(state: LimitsState) {
        if (state.isLoading) {
            requireView().findViewById<RoundedButton>(R.id.register_limits_button).showLoading()
        } else {
            requireView().findViewById<RoundedButton>(R.id.register_limits_button).hideLoading()
        }
        // The button is a RoundedButton rather than a RegisterNextButton, so its loading and
        // enabled state are set here directly instead of through nextButtonList.
        requireView().findViewById<RoundedButton>(R.id.register_limits_button).isEnabled =
            state.isNextButtonActive
    }

    override fun nextButtonList(): List<RegisterNextButton> {
        return listOf()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RegisterInjector.from(this).inject(this)
        viewModel = viewModelProvider.create(registerViewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_register_limits,
            container,
            false
        )
    }

    override fun onResume() {
        super.onResume()
        // A new click subscription is made on each resume. Its disposable is dropped through
        // ignore, so ending the stream is left to the bindToLifecycle transformer. Clicks are
        // moved to the computation scheduler before they reach buttonClickRelay.
        RxView.clicks(requireView().findViewById<RoundedButton>(R.id.register_limits_button))
            .compose(bindToLifecycle<Any>())
            .observeOn(io.reactivex.schedulers.Schedulers.computation())
            .subscribe { (viewModel as RegisterLimitsViewModel).buttonClickRelay.accept(it) }
            .ignore()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast relies on onCreate having already assigned viewModel from
        // RegisterLimitsViewModel.Factory.
        requireView().findViewById<LimitsView>(R.id.register_limits_view).setListener(viewModel as RegisterLimitsViewModel)
        requireView().findViewById<TextView>(R.id.register_limits_header).text =
            getString(R.string.limits_title).fromHtml()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * This layout has no RegisterFieldView, so the base class gets an empty field list.
     */
    override val editTextList: List<RegisterFieldView>
        get() = listOf()

    override val validationFieldRootView: View
        get() = requireView().findViewById(R.id.register_limits_content_container)
}
