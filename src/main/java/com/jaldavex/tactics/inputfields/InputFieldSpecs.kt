package com.jaldavex.tactics.inputfields

/**
 * What an InputField looks like: one or two lines (the placeholder inside the field, or as a floating
 * label above the text), its state, size and colour variant. Callers give the lines as lines or
 * lineNumberType.
 */
data class InputFieldSpecs(
    val lines: InputFieldLines? = null,
    val state: InputFieldState = InputFieldState.DEFAULT,
    val size: InputFieldSize = InputFieldSize.LARGE,
    val type: InputFieldType = InputFieldType.DEF,
    val lineNumberType: InputFieldLines? = null,
    val singleLine: Boolean = true,
    val maxLines: Int = 1,
) {
    fun state(): InputFieldState = state

    fun type(): InputFieldLines = lines ?: lineNumberType ?: InputFieldLines.ONE_LINE

    fun variant(): InputFieldType = type

    fun dimensions(): InputFieldSize = size

    /** The text is one line unless singleLine is false; TWO_LINE adds the label line above it. */
    fun isSingleLine(): Boolean = singleLine

    fun maxLines(): Int = if (singleLine) 1 else maxLines
}
