/*
 * A footer of help buttons whose visibility comes from a view model and whose taps become
 * navigation. After injection, setupView subscribes to the view state for a list of help types and
 * remembers that list. Each button click goes to the view model, which answers through
 * viewEffects. On attach the view subscribes to those effects and opens the matching screen. Both
 * streams are bound to the view, so they end when it detaches.
 */
package com.jaldavex.androidusermodule.android.footer

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.sdk.extension.disposedBy
import com.app.sdk.extension.setVisible
import com.app.usermodule.R
import com.app.usermodule.di.userModuleComponent
import com.app.usermodule.navigation.Navigator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_footer_help.view.*

class FooterHelpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var viewModel: FooterHelpViewModel

    @Inject
    lateinit var navigator: Navigator

    private var disposable: Disposable? = null

    private var currentTypes: List<FooterHelpType> = listOf(FooterHelpType.FAQ, FooterHelpType.TUTORIAL_FIRSTBET)

    init {
        LayoutInflater.from(context).inflate(R.layout.view_footer_help, this, true)

        // Injection and the state subscription are skipped in layout previews, where viewModel and
        // navigator stay uninitialized.
        if (!isInEditMode) {
            userModuleComponent(this).let {
                it.inject(this)
            }
        }

        if (!isInEditMode) {
            setupView()
        }

        footer_tutorial_button.setOnClickListener {
            viewModel.onButtonClicked(FooterHelpType.TUTORIAL_FIRSTBET)
        }
        footer_faq_button.setOnClickListener {
            viewModel.onButtonClicked(FooterHelpType.FAQ)
        }
        footer_poker_button.setOnClickListener {
            viewModel.onButtonClicked(FooterHelpType.TUTORIAL_POKER)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) {
            return
        }
        // A state subscription that has ended, as it does once the view detaches, is restarted
        // with the types last passed to setupView.
        if (disposable?.isDisposed == true) {
            setupView(currentTypes)
        }
        viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .compose(com.trello.rxlifecycle3.android.RxLifecycleAndroid.bindView(this))
            .subscribe {
                when (it) {
                    FooterHelpEffect.OpenFaq -> navigator.openFaq(context, viewModel.faqUrl)
                    // Both tutorial cases cast context to Activity, so the view must be hosted
                    // directly in an Activity.
                    FooterHelpEffect.OpenPokerTutorial -> navigator.openPokerTutorial(context as Activity)
                    FooterHelpEffect.OpenFirstBetTutorial -> navigator.openFirstBetTutorial(context as Activity, true)
                }
            }
            .disposedBy()
    }

    fun setupView(types: List<FooterHelpType> = listOf(FooterHelpType.FAQ, FooterHelpType.TUTORIAL_FIRSTBET)) {
        // Any earlier state subscription is disposed first so only one updates the buttons;
        // calling this again replaces the shown types.
        disposable?.dispose()
        currentTypes = types
        disposable = viewModel.observeViewState(types).observeOn(AndroidSchedulers.mainThread())
            .compose(com.trello.rxlifecycle3.android.RxLifecycleAndroid.bindView(this))
            .subscribe(this::updateView)
    }

    private fun updateView(state: FooterHelpViewState) {
        footer_faq_button.setVisible(state.faqVisible)
        footer_tutorial_button.setVisible(state.tutorialVisible)
        footer_poker_button.setVisible(state.pokerVisible)
    }
}
