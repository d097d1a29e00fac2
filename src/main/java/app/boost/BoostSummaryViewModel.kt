/*
 * Turns the applied bet bonus steps from the settings stream into the display texts of
 * BoostSummaryState. On each settings emission the init block finds the lowest- and
 * highest-percentage steps and the lowest step without freebets. It then replaces the whole state
 * in one updateState call. The host interface lets a screen obtain its view model; in this package
 * BoostSummaryViewModelProvider supplies it.
 */
package app.boost

import android.content.Context
import androidx.compose.ui.text.buildAnnotatedString
import com.jaldavex.architecture.ScopedViewModel
import com.jaldavex.compose.extensions.appendStyledText
import com.jaldavex.compose.extensions.boldItalicUnderlineTags
import com.jaldavex.compose.extensions.colorTags
import com.jaldavex.user.settings.BetsSettingsManager
import extensions.isNullOrZero
import resources.BoostPlurals
import resources.BoostStrings

class BoostSummaryViewModel(
    appContext: Context,
    betsSettingsManager: BetsSettingsManager,
) : ScopedViewModel<BoostSummaryState, BoostSummaryViewModel.BoostSummaryHost>(
    appContext = appContext,
    initialState = BoostSummaryState(),
) {

    /**
     * The subscription handle is passed to addPauseDisposable rather than kept in a field.
     */
    init {
        betsSettingsManager.observeSettings()
                .subscribe { betsSettings ->
                    val minBoostStep = betsSettings.appliedBetBonusInfo?.bonusSteps?.minByOrNull { it.bonusPercentage }
                    val minSelectionsCount = minBoostStep?.numberOfSelections ?: 0
                    // toInt truncates, so 12.7 becomes 12 and the label shows +12%.
                    val minBoostPercent = (minBoostStep?.bonusPercentage ?: 0.0).toInt()

                    // Example: steps (3 selections, 5%), (5, 10.5%) and (8, 20%) give a minimum of
                    // 3 and 5 and a maximum of 8 and 20; with a single step, minimum and maximum
                    // are the same step.
                    val maxBoostStep = betsSettings.appliedBetBonusInfo?.bonusSteps?.maxByOrNull { it.bonusPercentage }
                    val maxSelectionsCount = maxBoostStep?.numberOfSelections ?: 0
                    val maxBoostPercent = (maxBoostStep?.bonusPercentage ?: 0.0).toInt()

                    // Decided only from the lowest-percentage step; when that step is absent, its
                    // freebetsCount is null here.
                    val isDradalorBoost = !minBoostStep?.freebetsCount.isNullOrZero()

                    // Smallest boost step that needs no freebets
                    val aboveDradalorMinBoostStep =
                        betsSettings.appliedBetBonusInfo?.bonusSteps
                            ?.filter { it.freebetsCount == 0 }
                            ?.minByOrNull { it.bonusPercentage }
                    // Falls back to 0 when no step has exactly zero freebets; steps whose count is
                    // null are filtered out too.
                    val aboveDradalorMinSelectionsCount = aboveDradalorMinBoostStep?.numberOfSelections ?: 0

                    updateState {
                        // Arguments are positional in constructor order: explanation,
                        // minSelections, minBonus, maxSelections, maxBonus, explanation2.
                        // Reordering fields in BoostSummaryState would silently swap texts of the
                        // same type. Each plural text uses its count both as quantity and as
                        // format argument.
                        BoostSummaryState(
                            if (isDradalorBoost) {
                                getTextFormatted(
                                    BoostStrings.boostExplanationWithDradalor,
                                    minSelectionsCount,
                                    aboveDradalorMinSelectionsCount,
                                )
                            } else {
                                getTextFormatted(BoostStrings.boostExplanation, minSelectionsCount)
                            },
                            getPluralTextFormatted(BoostPlurals.selections, minSelectionsCount, minSelectionsCount),
                            buildAnnotatedString {
                                // Produces, for example, "+5% " followed by the boostLabel text,
                                // styled with the colour and bold-italic-underline tags.
                                appendStyledText(
                                    text = "+${minBoostPercent}% ${getText(BoostStrings.boostLabel)}",
                                    uiStyles = colorTags(appContext, false) + boldItalicUnderlineTags(),
                                )
                            },
                            getPluralTextFormatted(BoostPlurals.selections, maxSelectionsCount, maxSelectionsCount),
                            buildAnnotatedString {
                                appendStyledText(
                                    text = "+${maxBoostPercent}% ${getText(BoostStrings.boostLabel)}",
                                    uiStyles = colorTags(appContext, false) + boldItalicUnderlineTags(),
                                )
                            },
                            getTextFormatted(
                                if (betsSettings.hasMultiplusPeltaRix) {
                                    // Chosen when the settings flag hasMultiplusPeltaRix is set;
                                    // both variants are formatted with the truncated maximum
                                    // percent.
                                    BoostStrings.boostMaxBonusPeltaRix
                                } else {
                                    BoostStrings.boostMaxBonus
                                },
                                maxBoostPercent,
                            ),
                        )
                    }
                }.addPauseDisposable()
    }

    /**
     * Implemented by BoostSummaryViewModelProvider, which builds a new view model on each
     * getViewModel call.
     */
    interface BoostSummaryHost {
        fun getViewModel(): BoostSummaryViewModel
    }
}
