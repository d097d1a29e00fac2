/*
 * Formats raw input for a Compose text field by weaving it between the fixed characters of a mask
 * pattern and, if enabled, trailing the unfilled rest of the mask or a placeholder. filter runs
 * applyMask, which builds the displayed string and stores formattedText and placeholderTail. The
 * offset mapping made right afterwards reads those fields to move cursor positions, so it relies
 * on applyMask having just run for the same text. unmask strips the fixed characters again.
 */
package com.jaldavex.compose.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import app.extensions.ensureNotNull
import compose.text.toAnnotatedString
import kotlin.math.absoluteValue
import kotlin.math.min

open class MaskVisualTransformation(
    private val mask: String,
    private val maskChar: Char = '_',
    private val maskTint: MaskTint = MaskTint.NoTint,
    private val progressivePlaceholder: String = "",
    private val alwaysShowMask: Boolean = true
) : VisualTransformation {

    /**
     * Positions of the mask's fixed characters, meaning anything other than maskChar; input is
     * never placed here. For mask "__-__" with '_' this is [2].
     */
    private val editableIndices = mask.indices.filter { mask[it] != maskChar }
    private var cursorPosition: Int = 0
    /**
     * Written by applyMask and read by the offset mapping; they always describe the most recently
     * masked text.
     */
    private var placeholderTail: String = ""
    private var formattedText: String = ""

    override fun filter(text: AnnotatedString): TransformedText {
        val newText = applyMask(text.text, alwaysShowMask, maskTint)

        return TransformedText(newText, createOffsetMapping())
    }

    /**
     * Create an offset mapping for the mask
     */
    private fun createOffsetMapping() = object : OffsetMapping {
        // Counts the input slots in the mask prefix, capped at the length of the masked part
        // without the placeholder tail. For "12-__" (length 5, tail 3), offset 4 caps to 2 and
        // maps to 2.
        override fun transformedToOriginal(offset: Int): Int {
            return when (val absoluteVarOffset = offset.absoluteValue) {
                0 -> 0
                else -> {
                    // We need to check the size of the masked text
                    val maskedTextSize = formattedText.length - placeholderTail.length
                    mask
                        .take(min(offset, maskedTextSize))
                        .count { it == maskChar }
                }
            }
        }

        // Walks the mask until maskChar has been seen offset times and returns the index of that
        // slot plus one. For mask "__-__", offset 3 reaches its third slot at index 3 and maps to
        // 4. If the count is never reached, it returns mask length plus one.
        override fun originalToTransformed(offset: Int): Int {
            return when (val absoluteVarOffset = offset.absoluteValue) {
                0 -> 0
                else -> {
                    mask.let {
                        var count = 0
                        it.forEachIndexed { index, char ->
                            if (char == maskChar) {
                                count++
                            }
                            if (count >= absoluteVarOffset) {
                                return@originalToTransformed it
                                    .substring(0, index)
                                    .length + 1
                            }
                        }
                        it
                    }.length + 1
                }
            }
        }
    }

    /**
     * Returns text unchanged when the mask is blank, and in that case leaves formattedText and
     * placeholderTail untouched.
     */
    fun applyMask(
        text: String,
        showMask: Boolean = false,
        maskTint: MaskTint = MaskTint.NoTint
    ): AnnotatedString {
        if (mask.isBlank()) {
            return text.toAnnotatedString()
        }

        var maskIndex = 0
        val annotatedString = buildAnnotatedString {
            // Before each input character, copies any fixed characters at the current mask
            // position. For "1234" with "__-__", the '-' goes in before '3', giving "12-34".
            for (char in text) {
                // Add mask characters before entered text
                while (maskIndex in editableIndices) {
                    append(mask[maskIndex])
                    maskIndex++
                }
                // Position of the entered character in the masked text
                cursorPosition = maskIndex
                append(char)
                maskIndex++
            }

            if (showMask) {
                when (maskTint) {
                    MaskTint.NoTint -> ensureNotNull()
                    is MaskTint.ColorTint -> pushStyle(SpanStyle(maskTint.color))
                }
                // Append the rest of the mask
                val placeholder = if (progressivePlaceholder.isBlank()) {
                    mask
                } else {
                    progressivePlaceholder
                }
                // Appends only the part of the placeholder past the text built so far. "12"
                // against "__-__" adds the last 3 characters, "-__". A full "12-34" adds nothing.
                if (placeholder.length >= length) {
                    placeholderTail = placeholder.takeLast(placeholder.length - length)
                    append(placeholderTail)
                }
            }
        }

        formattedText = annotatedString.text

        return annotatedString
    }

    /**
     * Keeps the characters of text that sit on input slots of the mask, ignoring anything past the
     * text's end. For example, "12-34" becomes "1234".
     */
    fun unmask(text: String): String {
        val stringBuilder = StringBuilder()
        mask.forEachIndexed { index, char ->
            if (index !in editableIndices && text.length > index) {
                stringBuilder.append(text[index])
            }
        }

        return stringBuilder.toString()
    }

    /**
     * Compares only the constructor settings. The mutable fields are left out, so two instances
     * with the same configuration are equal whatever text they last filtered.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MaskVisualTransformation) return false

        if (mask != other.mask) return false
        if (maskChar != other.maskChar) return false
        if (maskTint != other.maskTint) return false
        if (progressivePlaceholder != other.progressivePlaceholder) return false
        return alwaysShowMask == other.alwaysShowMask
    }

    override fun hashCode(): Int {
        var result = mask.hashCode()
        result = 31 * result + maskChar.hashCode()
        result = 31 * result + maskTint.hashCode()
        result = 31 * result + progressivePlaceholder.hashCode()
        result = 31 * result + alwaysShowMask.hashCode()

        return result
    }
}
