/*
 * Hosts the registration flow: a navigation host fragment under a stepper header, both driven by
 * one injected RegisterViewModel. Each attached RegisterViewHost fragment receives that view
 * model, and RegisterNavHostFragment passes it on to its own children, so every step shares it.
 * Navigation destination changes flow into the view model as a label and an id. In onResume the
 * view model's progress-state stream toggles the header buttons, and its effect stream moves the
 * progress bar. Whether back and quit go through is decided from view model answers.
 */
package com.jaldavex.register

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import com.jaldavex.androidsportmodule.core.JaldavexSportActivity
import com.jaldavex.register.di.RegisterInjector
import com.jaldavex.register.widget.stepper.RegisterStepperView
import com.jaldavex.sdk.message.AppMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import lib.core.extensions.common.ignore
import lib.core.extensions.common.setVisible
import javax.inject.Inject

class RegisterActivity : JaldavexSportActivity() {
    @Inject
    internal lateinit var viewModel: RegisterViewModel

    companion object Starter {
        /**
         * The referral name is stored under the extra key that onCreate reads back, and CLEAR_TOP
         * closes activities above an existing instance in the task.
         */
        fun createIntent(context: Context, referralName: String?) = Intent(context, RegisterActivity::class.java).apply {
            putExtra("REFERRAL_NAME", referralName)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
    }

    /**
     * Registered in setupViews, this mirrors every destination's label and id into the view model.
     * onBackPressed later passes the current label to shouldGoBack.
     */
    private val destinationListener = object : NavController.OnDestinationChangedListener {
        override fun onDestinationChanged(controller: NavController,
                                          destination: NavDestination,
                                          arguments: Bundle?) {

            viewModel.setDestinationLabel(destination.label)
            viewModel.setDestinationId(destination.id)
        }
    }

    override fun getThemeResource(): Int {
        return R.style.JaldavexRegisterTheme
    }

    override fun injectDependencies() {
        RegisterInjector.getComponent(this).inject(this)
    }

    /**
     * Because viewModel is lateinit, injection must have run before the first fragment attaches,
     * or this access throws.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)

        if (fragment is RegisterViewHost) {
            fragment.setViewModel(viewModel)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_register)
        // Pan mode shifts the window to keep the focused field visible instead of resizing the
        // layout.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        viewModel.onCreate()
        // A missing extra leaves the view model's referral name unset.
        intent.getStringExtra("REFERRAL_NAME")?.let {
            viewModel.setReferralName(it)
        }

        // This runs after setContentView because setupViews looks up the stepper in the inflated
        // layout.
        setupViews()
    }

    override fun onDestroy() {
        viewModel.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        viewModel.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Both subscriptions are created on every resume, and viewModel.onResume runs only after
        // both exist.
        viewModel.registerProgress
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(Consumer { t: RegisterProgressState ->
                    val stepper = findViewById<RegisterStepperView>(R.id.register_stepper)

                    stepper.findViewCached<TextView>(R.id.login_button).setVisible(t.showLogin)
                    stepper.findViewCached<ImageView>(R.id.back_button).setVisible(t.showBack)
                    stepper.findViewCached<ImageView>(R.id.close_button).setVisible(t.showClose)
                    // The progress bar and quit button share one flag, so they always show or hide
                    // together.
                    stepper.findViewCached<SeekBar>(R.id.progress_bar).setVisible(t.showProgressAndExit)
                    stepper.findViewCached<TextView>(R.id.quit_button).setVisible(t.showProgressAndExit)
                })
                .ignore()
        viewModel.registerViewEffect
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(Consumer { t: RegisterViewEffect ->
                    when (t) {
                        is RegisterViewEffect.Update -> {
                            val stepper = findViewById<RegisterStepperView>(R.id.register_stepper)

                            stepper.updateProgress(t.progress, t.animated)
                        }
                    }
                })
                .ignore()

        viewModel.onResume()
    }

    override fun onBackPressed() {
        val controller = Navigation.findNavController(this, R.id.register_navigation_host_fragment)
        val destination = controller.currentDestination

        // The back press is swallowed unless the view model approves the current label. The label
        // is null when there is no current destination.
        if (viewModel.shouldGoBack(destination?.label)) {
            super.onBackPressed()
        }
    }

    private fun setupViews() {
        val stepper = findViewById<RegisterStepperView>(R.id.register_stepper)
        val seekBar = stepper.findViewCached<SeekBar>(R.id.progress_bar)

        // The bar's range runs from zero to the step count, for example a max of 5 for five steps.
        seekBar.max = viewModel.getStepCount()

        stepper.findViewCached<TextView>(R.id.login_button)
                .setOnClickListener(View.OnClickListener { goToLogin() })
        stepper.findViewCached<ImageView>(R.id.back_button)
                .setOnClickListener(View.OnClickListener { onBackPressed() })
        stepper.findViewCached<ImageView>(R.id.close_button)
                .setOnClickListener(View.OnClickListener { onBackPressed() })
        stepper.findViewCached<TextView>(R.id.quit_button)
                .setOnClickListener(View.OnClickListener { handleQuit() })

        Navigation.findNavController(this, R.id.register_navigation_host_fragment)
                .addOnDestinationChangedListener(destinationListener)
    }

    private fun goToLogin() {
        // Finishing after opening login keeps registration out of the back stack.
        mNavigator.goToLogin(this)
        finish()
    }

    private fun handleQuit() {
        // From step 2 onward, quitting asks for confirmation and finishes only on the positive
        // button. At step 1 or below it finishes at once.
        if (viewModel.getCurrentStep() > 1) {
            mTransientAppMessageHandler.show(AppMessage.createDialog(
                    title = getString(R.string.register_new_quit_title),
                    text = getString(R.string.register_new_quit_text),
                    positiveButtonText = getString(R.string.register_new_quit_cta_yes),
                    negativeButtonText = getString(R.string.register_new_quit_cta_no),
                    positiveButtonAction = {
                        finish()
                    }
            ))
        } else {
            finish()
        }

        // This is called in both branches right after the dialog is shown or finish is requested,
        // whatever the user later picks.
        viewModel.onQuitClicked()
    }
}
