/*
 * Sets the shared mask transformation to the pattern ##/##/####, where each '#' is a slot for one
 * typed character.
 */
package birthdate.ui

import com.jaldavex.compose.text.MaskTint
import com.jaldavex.compose.text.MaskVisualTransformation

class BirthdateMaskTransformation(
    maskTint: MaskTint,
    progressivePlaceholder: String = "",
    alwaysShowMask: Boolean = true
) : MaskVisualTransformation("##/##/####", '#', maskTint, progressivePlaceholder, alwaysShowMask)
