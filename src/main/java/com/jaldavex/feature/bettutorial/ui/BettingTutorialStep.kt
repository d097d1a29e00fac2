/*
 * Models the tutorial's ordered screens as a closed hierarchy. Each step pairs an overlay flag
 * with a progress bar state, and it builds that state once, at construction, from its own step
 * number. Plain steps carry only the flag, and BannerStep adds odds text. The GalsaVexStep branch
 * adds card, footer and header states, plus a keyboard or a recap sheet per subtype. Being sealed
 * lets a when over steps be exhaustive without an else branch.
 */
package com.jaldavex.feature.bettutorial.ui

import betting2.Visibility
import com.jaldavex.compose.progressbar.ProgressBarViewState
import com.jaldavex.feature.galsavex.ui.footer.GalsaVexFooterViewState
import com.jaldavex.feature.galsavex.ui.keyboard.KeyboardViewState
import com.jaldavex.feature.galsavex.ui.single.GalsaVexSingleCardViewState
import app.galsavex.header.GalsaVexHeaderViewState

/**
 * Each step fixes its own progress position, from 0 for None up to 7 for EvtaVioStep. The bar
 * therefore follows the step type, never caller input.
 */
sealed class BettingTutorialStep(
    open val isOverlayVisible: Boolean,
    val progressBar: ProgressBarViewState,
) {
    /**
     * One shared object with the overlay hidden; its position-0 bar state is built once, when the
     * object initializes.
     */
    data object NoneStep : BettingTutorialStep(
        isOverlayVisible = false,
        progressBar = TutorialProgressBarFactory.getProgressState(0),
    ) {
        /**
         * Prints None instead of the data object's default NoneStep.
         */
        override fun toString(): String = "None"
    }

    /**
     * Has no default for the overlay flag, so callers must choose it; its generated toString
     * starts with SelectionStep, unlike the card step's Selection.
     */
    data class SelectionStep(
        override val isOverlayVisible: Boolean,
    ) : BettingTutorialStep(
        isOverlayVisible = isOverlayVisible,
        progressBar = TutorialProgressBarFactory.getProgressState(1),
    )

    /**
     * Odds is free text shown as a dash until supplied; generated equality and toString include it
     * with the overlay flag.
     */
    data class BannerStep(
        override val isOverlayVisible: Boolean = false,
        val odds: String = "-",
    ) : BettingTutorialStep(
        isOverlayVisible = isOverlayVisible,
        progressBar = TutorialProgressBarFactory.getProgressState(2),
    )

    /**
     * Subclasses override isOverlayVisible, the card and the footer, so reads return their values
     * even though this constructor passes its own defaults upward. No subclass passes
     * galsaVexState, so it always holds the default header state.
     */
    sealed class GalsaVexStep(
        private val stepNumber: Int,
        val galsaVexState: GalsaVexHeaderViewState = GalsaVexHeaderViewState(),
        override val isOverlayVisible: Boolean = false,
        open val galsaVexSingleCardViewState: GalsaVexSingleCardViewState = GalsaVexSingleCardViewState(),
        open val footerViewState: GalsaVexFooterViewState = GalsaVexFooterViewState(),
    ) : BettingTutorialStep(
        isOverlayVisible = isOverlayVisible,
        progressBar = TutorialProgressBarFactory.getProgressState(stepNumber),
    ) {

        /**
         * Position 3. Data class equality covers only the three constructor properties;
         * progressBar and galsaVexState are left out, which loses nothing since both are fixed for
         * the type.
         */
        data class SelectionCardStep(
            override val isOverlayVisible: Boolean = false,
            override val galsaVexSingleCardViewState: GalsaVexSingleCardViewState = GalsaVexSingleCardViewState(),
            override val footerViewState: GalsaVexFooterViewState = GalsaVexFooterViewState(),
        ) : GalsaVexStep(
            stepNumber = 3,
        ) {
            /**
             * Written by hand so the name drops the Step suffix; the field list must be kept in
             * line with the constructor when properties are added.
             */
            override fun toString(): String {
                return "Selection(isOverlayVisible=$isOverlayVisible, " +
                    "galsaVexSingleCardViewState=$galsaVexSingleCardViewState, " +
                    "footerViewState=$footerViewState)"
            }
        }

        /**
         * Position 4; the keyboard state exists only on this step.
         */
        data class KeyboardStep(
            override val isOverlayVisible: Boolean = false,
            override val galsaVexSingleCardViewState: GalsaVexSingleCardViewState = GalsaVexSingleCardViewState(),
            override val footerViewState: GalsaVexFooterViewState = GalsaVexFooterViewState(),
            val keyboardViewState: KeyboardViewState = KeyboardViewState(),
        ) : GalsaVexStep(
            stepNumber = 4,
        ) {
            override fun toString(): String {
                return "Keyboard(isOverlayVisible=$isOverlayVisible, " +
                    "galsaVexSingleCardViewState=$galsaVexSingleCardViewState, " +
                    "footerViewState=$footerViewState, " +
                    "keyboardViewState=$keyboardViewState)"
            }
        }

        /**
         * Position 5; the recap bottom sheet stays Gone unless a caller passes another Visibility.
         */
        data class RecapStep(
            override val isOverlayVisible: Boolean = false,
            override val galsaVexSingleCardViewState: GalsaVexSingleCardViewState = GalsaVexSingleCardViewState(),
            override val footerViewState: GalsaVexFooterViewState = GalsaVexFooterViewState(),
            val bottomSheetRecapViewState: Visibility = Visibility.Gone,
        ) : GalsaVexStep(
            stepNumber = 5,
        ) {
            override fun toString(): String {
                return "Recap(isOverlayVisible=$isOverlayVisible, " +
                    "galsaVexSingleCardViewState=$galsaVexSingleCardViewState, " +
                    "footerViewState=$footerViewState, " +
                    "bottomSheetRecapViewState=$bottomSheetRecapViewState)"
            }
        }
    }

    /**
     * Positions 6 and 7 sit outside the GalsaVex branch, so these steps carry no card or footer
     * state.
     */
    data class EvtaVioAccessStep(
        override val isOverlayVisible: Boolean = false,
    ) : BettingTutorialStep(
        isOverlayVisible = isOverlayVisible,
        progressBar = TutorialProgressBarFactory.getProgressState(6),
    ) {
        override fun toString(): String {
            return "EvtaVioAccess(isOverlayVisible=$isOverlayVisible)"
        }
    }

    data class EvtaVioStep(
        override val isOverlayVisible: Boolean = false,
    ) : BettingTutorialStep(
        isOverlayVisible = isOverlayVisible,
        progressBar = TutorialProgressBarFactory.getProgressState(7),
    ) {
        override fun toString(): String {
            return "EvtaVio(isOverlayVisible=$isOverlayVisible)"
        }
    }
}
