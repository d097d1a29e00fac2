// Stand-in for the input-mask library (com.redmadrobot:input-mask-android, served by no registry), written from
// the app's calls: formats a text with a mask such as "[00] [00] [00]" or "[____]-[____]-[___]".
// Inside [] each character takes one character of the text: 0 a digit, 9 an optional digit, A a letter,
// a an optional letter, _ a letter or digit, - an optional letter or digit (or a custom Notation); these make
// the extracted value. Characters inside {} are written and extracted as they are; characters outside brackets
// are written but not extracted.
package com.redmadrobot.inputmask.helper

import com.redmadrobot.inputmask.model.CaretString
import com.redmadrobot.inputmask.model.Notation

class Mask(format: String, customNotations: List<Notation>) {

    class Result(
        val formattedText: CaretString,
        val extractedValue: String,
        val complete: Boolean
    )

    private sealed class Slot {
        class Value(val accepts: (Char) -> Boolean, val optional: Boolean) : Slot()
        class Fixed(val char: Char, val extracted: Boolean) : Slot()
    }

    private val slots: List<Slot> = parse(format, customNotations)

    private fun parse(format: String, notations: List<Notation>): List<Slot> {
        val slots = mutableListOf<Slot>()
        var bracket: Char? = null
        for (c in format) {
            when {
                bracket == null && (c == '[' || c == '{') -> bracket = c
                bracket == '[' && c == ']' || bracket == '{' && c == '}' -> bracket = null
                bracket == '[' -> slots += valueSlot(c, notations)
                else -> slots += Slot.Fixed(c, extracted = bracket == '{')
            }
        }
        return slots
    }

    private fun valueSlot(c: Char, notations: List<Notation>): Slot {
        notations.firstOrNull { it.character == c }?.let { n -> return Slot.Value({ it in n.characterSet }, n.isOptional) }
        return when (c) {
            '0' -> Slot.Value(Char::isDigit, false)
            '9' -> Slot.Value(Char::isDigit, true)
            'A' -> Slot.Value(Char::isLetter, false)
            'a' -> Slot.Value(Char::isLetter, true)
            '_' -> Slot.Value(Char::isLetterOrDigit, false)
            '-' -> Slot.Value(Char::isLetterOrDigit, true)
            else -> Slot.Fixed(c, extracted = true)
        }
    }

    /**
     * Formats [text]: characters that no slot accepts are dropped; with [autocomplete], the fixed characters that
     * follow the last one typed are written too. The caret keeps its place among the characters of the text.
     */
    fun apply(text: CaretString, autocomplete: Boolean): Result {
        val input = text.string
        val formatted = StringBuilder()
        val extracted = StringBuilder()
        var i = 0
        var caret = -1
        var reached = slots.size
        for ((k, slot) in slots.withIndex()) {
            if (caret < 0 && i >= text.caretPosition) caret = formatted.length
            if (slot is Slot.Value) while (i < input.length && !slot.accepts(input[i])) i++
            if (i >= input.length && (slot is Slot.Value && !slot.optional || slot is Slot.Fixed && !autocomplete)) {
                reached = k
                break
            }
            when (slot) {
                is Slot.Fixed -> {
                    formatted.append(slot.char)
                    if (slot.extracted) extracted.append(slot.char)
                    if (i < input.length && input[i] == slot.char) i++
                }
                is Slot.Value -> if (i < input.length) {
                    formatted.append(input[i])
                    extracted.append(input[i])
                    i++
                }
            }
        }
        if (caret < 0 || i <= text.caretPosition) caret = formatted.length
        val complete = slots.drop(reached).none { it is Slot.Value && !it.optional }
        return Result(
            formattedText = CaretString(formatted.toString(), caret),
            extractedValue = extracted.toString(),
            complete = complete
        )
    }
}
