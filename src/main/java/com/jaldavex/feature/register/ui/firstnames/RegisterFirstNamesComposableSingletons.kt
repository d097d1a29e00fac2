/*
 * Holds composable lambdas that draw the first-names form with fixed states, plus a tinted icon.
 * Each lambda is built through lazy. Its view state is therefore created once, on first read, and
 * the closure captures that same instance on every recomposition. Every form lambda passes
 * ignoreChange as submitAction, so actions raised by the view are dropped and the drawn state
 * never changes.
 */
package com.jaldavex.feature.register.ui.firstnames

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.StepIndicatorState
import com.jaldavex.tactics.inputfields.ValidationMessage
import icons.IconResources
import kotlinx.collections.immutable.persistentListOf
import theme.themeColor160

object RegisterFirstNamesComposableSingletons {

    /**
     * Two blank fields. The first uses every default (index 0, no remove button). The second has
     * index 1 and a remove button, so it shows number 2 with the additional-name label.
     */
    private val fieldsLambda: @Composable () -> Unit by lazy {

        val state = RegisterFirstNamesViewState(
            fieldStates = persistentListOf(
                RegisterFirstNamesFieldViewState(),
                RegisterFirstNamesFieldViewState(
                    firstNameIndex = 1,
                    hasRemoveButton = true,
                )
            )
        )

        @Composable {
            showRegisterFirstNamesView(
                viewState = state,
                submitAction = ::ignoreChange
            )
        }
    }

    /**
     * Same two-field layout, now filled with text. TextRange.Zero places the cursor before the
     * first character of each value instead of after the last.
     */
    private val validatedFieldsLambda: @Composable () -> Unit by lazy {

        val state = RegisterFirstNamesViewState(
            fieldStates = persistentListOf(
                RegisterFirstNamesFieldViewState(
                    fieldValue = TextFieldValue(
                        text = "Pierre",
                        selection = TextRange.Zero
                    )
                ),
                RegisterFirstNamesFieldViewState(
                    firstNameIndex = 1,
                    fieldValue = TextFieldValue(
                        text = "Paul",
                        selection = TextRange.Zero
                    ),
                    hasRemoveButton = true
                )
            )
        )

        @Composable {
            showRegisterFirstNamesView(
                viewState = state,
                submitAction = ::ignoreChange
            )
        }
    }

    /**
     * Three filled fields. Only the third, at index 2, is in error state and carries one error
     * message. It is also the only field here with a remove button.
     */
    private val errorFieldsLambda: @Composable () -> Unit by lazy {

        val state = RegisterFirstNamesViewState(
            fieldStates = persistentListOf(
                RegisterFirstNamesFieldViewState(
                    fieldValue = TextFieldValue(
                        text = "Pierre",
                        selection = TextRange.Zero
                    )
                ),
                RegisterFirstNamesFieldViewState(
                    firstNameIndex = 1,
                    fieldValue = TextFieldValue(
                        text = "Paul",
                        selection = TextRange.Zero
                    )
                ),
                RegisterFirstNamesFieldViewState(
                    firstNameIndex = 2,
                    fieldState = InputFieldState.ERROR,
                    fieldValue = TextFieldValue(
                        text = "Roger45",
                        selection = TextRange.Zero
                    ),
                    validationMessages = persistentListOf(
                        ValidationMessage(
                            message = "Careful, some of the characters you used are not allowed",
                            stepIndicatorState = StepIndicatorState.ERROR,
                        )
                    ),
                    hasRemoveButton = true
                )
            )
        )

        @Composable {
            showRegisterFirstNamesView(
                viewState = state,
                submitAction = ::ignoreChange
            )
        }
    }

    /**
     * Public, unlike the form lambdas. A null contentDescription gives accessibility services no
     * label for the icon. The tint is read from the current MaterialTheme colors at composition
     * time.
     */
    val iconLambda: @Composable () -> Unit by lazy {
        @Composable {
            Icon(
                painter = painterResource(IconResources.firstNamesIcon),
                contentDescription = null,
                tint = MaterialTheme.colors.themeColor160()
            )
        }
    }

    /**
     * Its signature matches what submitAction expects, so it can be passed as a function
     * reference. The empty body discards every action.
     */
    private fun ignoreChange(
        action: RegisterFirstNamesAction
    ) {
    }
}
