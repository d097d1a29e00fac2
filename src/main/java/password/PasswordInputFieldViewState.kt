/*
 * Holds everything the password field renders; the defaults describe an empty, masked field with
 * no messages.
 */
package password

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.ValidationMessage

import icons.IconResources

data class PasswordInputFieldViewState(
    val text: String = "",
    val isPasswordVisible: Boolean = false,
    val validationMessages: ImmutableList<ValidationMessage> = persistentListOf(),
    val fieldState: InputFieldState = InputFieldState.DEFAULT,
){
    /**
     * Picks the toggle's description resource from visibility, so it changes whenever
     * isPasswordVisible is flipped.
     */
    val visibilityToggleDescriptionRes: Int
        get() = if (isPasswordVisible) {
            IconResources.passwordVisibleDescription
        } else {
            IconResources.passwordHiddenDescription
        }
}
