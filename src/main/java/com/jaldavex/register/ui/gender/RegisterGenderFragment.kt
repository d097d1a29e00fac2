/*
 * Runs a registration step where the user picks one of two Gender values by tapping two text
 * views. Dependencies are injected in onCreate, and the presenter is bound there too, before any
 * view exists. Each resume subscribes the option clicks, which are mapped to FEMALE or MALE, to
 * the presenter's gender consumer. When the view model's easy-buttons flag is set, two extra
 * buttons are shown, and their clicks are mapped to true or false and sent to the presenter's
 * navigation consumer. renderState reflects the selection on the two views, and the animation
 * overrides add a bonus-container animation and delay the exit.
 */
package com.jaldavex.register.ui.gender

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jaldavex.register.AnimatorRes
import com.jaldavex.register.LayoutRes
import com.jaldavex.register.RegisterDimens
import com.jaldavex.register.RegisterIds
import com.jaldavex.register.RegisterIntegers
import com.jaldavex.register.RegisterStrings
import com.jaldavex.register.base.RegisterBaseFragment
import com.jaldavex.register.domain.Gender
import com.jaldavex.register.injection.RegisterInjector
import com.jaldavex.register.model.RegisterViewModel
import com.jaldavex.register.widget.RegisterFieldView
import com.jaldavex.register.widget.RegisterNextButton
import com.jaldavex.sdk.widget.RoundedButton
import com.jakewharton.rxbinding2.view.RxView
import common.core.sdk.extensions.DisposableUtils
import common.core.sdk.extensions.ViewUtils
import common.core.text.extensions.StringNormalizer
import io.reactivex.functions.Consumer
import java.util.Locale
import javax.inject.Inject

class RegisterGenderFragment :
    RegisterBaseFragment<GenderViewState, RegisterViewModel, Gender>() {

    @Inject
    lateinit var registerGenderViewModelProvider: GenderSelectionListener.ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RegisterInjector.from(this).inject(this)
        // Unlike a presenter that needs a field view model, this one needs only the shared view
        // model, so it can be bound before the view is inflated.
        bindPresenter(registerGenderViewModelProvider.create(viewModel))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(LayoutRes.fragment_register_gender, container, false)
    }

    override fun onResume() {
        super.onResume()

        // Subscriptions are made in onResume, so a new set is created on each resume;
        // bindToLifecycle ties each one to the fragment lifecycle. Clicks are observed on the
        // computation scheduler, so the consumer runs off the main thread. If the presenter is not
        // a GenderSelectionListener, the safe cast yields null and the click is dropped.
        DisposableUtils.track(
            RxView.clicks(requireView().findViewById<TextView>(RegisterIds.register_gender_female_textview))
                .map { Gender.FEMALE }
                .compose(bindToLifecycle())
                .observeOn(io.reactivex.schedulers.Schedulers.computation())
                .subscribe(
                    Consumer {
                            (getPresenter() as? GenderSelectionListener)
                                ?.getGenderConsumer()
                                ?.accept(it)
                    }
                )
        )

        DisposableUtils.track(
            RxView.clicks(requireView().findViewById<TextView>(RegisterIds.register_gender_male_textview))
                .map { Gender.MALE }
                .compose(bindToLifecycle())
                .observeOn(io.reactivex.schedulers.Schedulers.computation())
                .subscribe(
                    Consumer {
                            (getPresenter() as? GenderSelectionListener)
                                ?.getGenderConsumer()
                                ?.accept(it)
                    }
                )
        )

        // When the flag is false, the two buttons are neither shown by this code nor subscribed,
        // so their visibility is whatever the layout gives them.
        if (viewModel.isEasyButtonsEnabled)
        {
            ViewUtils.show(
                requireView().findViewById<RoundedButton>(RegisterIds.register_gender_easy_peasy)
            )
            ViewUtils.show(
                requireView().findViewById<RoundedButton>(RegisterIds.register_gender_easy_fill)
            )
            // This button sends true to the navigation consumer, and the button below sends false.
            // The two share the same scheduler and lifecycle binding as the option clicks.
            DisposableUtils.track(
                RxView.clicks(requireView().findViewById<RoundedButton>(RegisterIds.register_gender_easy_peasy))
                    .map { true }
                    .compose(bindToLifecycle())
                    .observeOn(io.reactivex.schedulers.Schedulers.computation())
                    .subscribe(
                        Consumer {
                                (getPresenter() as? GenderSelectionListener)
                                    ?.getNavigationConsumer()
                                    ?.accept(it)
                        }
                    )
            )
            DisposableUtils.track(
                RxView.clicks(requireView().findViewById<RoundedButton>(RegisterIds.register_gender_easy_fill))
                    .map { false }
                    .compose(bindToLifecycle())
                    .observeOn(io.reactivex.schedulers.Schedulers.computation())
                    .subscribe(
                        Consumer {
                                (getPresenter() as? GenderSelectionListener)
                                    ?.getNavigationConsumer()
                                    ?.accept(it)
                        }
                    )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title string is upper-cased with the default locale and then passed to applyTagSize
        // with the tag "b" and the FontHuge dimension. getDimension returns pixels as a float, and
        // toInt truncates it, so 40.5 becomes 40.
        requireView().findViewById<TextView>(RegisterIds.register_bonus_title)
            .text = StringNormalizer.applyTagSize(
            getString(
                RegisterStrings.register_new_into_title_bonus
            )
                .uppercase(Locale.getDefault()),
            "b",
            resources.getDimension(RegisterDimens.FontHuge).toInt()
        )

        // The dimension is negated, so a positive resource value becomes a negative extra spacing
        // that pulls lines closer together. The multiplier of 1f leaves the normal line height
        // unchanged.
        requireView().findViewById<TextView>(RegisterIds.register_bonus_title)
            .setLineSpacing(-resources.getDimension(RegisterDimens.registerBonusNegativeLineSpacing), 1f)
    }

    override fun getContentView(): View {
        return requireView().findViewById<ConstraintLayout>(RegisterIds.register_gender_content_container)
    }

    /**
     * The two selected flags are applied independently, so a state may mark both views or neither.
     */
    override fun renderState(viewState: GenderViewState) {
        requireView().findViewById<TextView>(RegisterIds.register_gender_female_textview).also {
            it.isSelected = viewState.isFemaleSelected
        }
        requireView().findViewById<TextView>(RegisterIds.register_gender_male_textview).also {
            it.isSelected = viewState.isMaleSelected
        }
    }

    /**
     * This step has no next buttons or field views, so the base class receives empty lists.
     */
    override fun getNextButtons(): List<RegisterNextButton> = listOf()

    override fun getFieldViews(): List<RegisterFieldView> = listOf()

    /**
     * Only the exit uses the integer resource delay; entering falls back to the base class's
     * delay.
     */
    override fun getAnimationDelay(isEnter: Boolean): Long {
        return if (isEnter.not()) {
            resources.getInteger(RegisterIntegers.register_first_screen_animation_delay).toLong()
        } else {
            super.getAnimationDelay(isEnter)
        }
    }

    /**
     * The base animator is created first in both cases. On enter, a fade of the bonus container
     * plays together with it. On exit, a scale-fade of the bonus container runs to completion
     * before the base animator starts.
     */
    override fun createAnimator(isEnter: Boolean): Animator {
        val superAnimation = super.createAnimator(isEnter)
        return if (isEnter) {
            AnimatorSet().apply {
                playTogether(
                    listOf(
                        AnimatorInflater.loadAnimator(
                            context,
                            AnimatorRes.register_fade_animator
                        ).apply {
                            target = requireView().findViewById<ConstraintLayout>(RegisterIds.register_bonus_container)
                        },
                        superAnimation
                    )
                )
            }
        } else {
            AnimatorSet().apply {
                playSequentially(
                    listOf(
                        AnimatorInflater.loadAnimator(
                            context,
                            AnimatorRes.register_scale_fade_animator
                        ).apply {
                            target = requireView().findViewById<ConstraintLayout>(RegisterIds.register_bonus_container)
                        },
                        superAnimation
                    )
                )
            }
        }
    }
}
