/*
 * Maps positions in a list of range tokens onto a flat list of tokens over a text, and reads
 * characters and token values around those positions. PositionIterator holds an index into ranges
 * and turns it into an index into tokens through that range token's own index, plus an offset.
 * RangeIterator walks only caller-given spans of those positions. Positions past either end yield
 * empty tokens at the text's edges, and characters outside textRange read as the zero char.
 */
package app.markdown.parse

import app.text.TextContent
import app.textinput.MarkdownToken
import org.intellij.markdown.MarkdownParsingException

abstract class MarkdownTextSource {
    abstract val text: CharSequence

    abstract val tokens: List<MarkdownToken>

    abstract val ranges: List<MarkdownToken>

    abstract val textRange: IntRange

    open inner class PositionIterator(val index: Int) {
        /**
         * Index below 0 gives a zero-length token at textRange.first, and index above ranges.size
         * gives one at textRange.last + 1. Index equal to ranges.size takes tokens.size as its
         * base, so offset -1 gives the last token.
         */
        private fun getTokenAt(offset: Int): MarkdownToken {
            if (index < 0) {
                return MarkdownToken(null, textRange.first, textRange.first, 0, 0)
            }
            if (index > ranges.size) {
                return MarkdownToken(null, textRange.last + 1, textRange.last + 1, 0, 0)
            }
            val globalIndex = (if (index < ranges.size) ranges[index].index else tokens.size) + offset

            if (globalIndex < 0) {
                return MarkdownToken(null, textRange.first, textRange.first, 0, 0)
            }
            if (globalIndex >= tokens.size) {
                return MarkdownToken(null, textRange.last + 1, textRange.last + 1, 0, 0)
            }
            return tokens[globalIndex]
        }

        val end: Int
            get() = getTokenAt(0).end

        val start: Char
            get() = this@MarkdownTextSource.charAt(getTokenAt(0).start)

        val length: Int
            get() = getTokenAt(0).end - getTokenAt(0).start

        val startOffset: Int
            get() = getTokenAt(0).start

        val value: TextContent?
            get() = getTokenAt(0).text

        open fun getValueAt(offset: Int): TextContent? {
            return getTokenAt(offset).text
        }

        fun getStartAt(offset: Int): Int {
            return getTokenAt(offset).start
        }

        open operator fun next(): PositionIterator {
            return PositionIterator(index + 1)
        }

        /**
         * Offset 0 reads at the token's start, 1 at its end and -1 just before its start. Other
         * positive offsets read at the start of the token that many steps ahead. Negative ones
         * read one before the start of the token one step nearer; for example, -2 reads
         * getStartAt(-1) - 1.
         */
        open fun charAt(offset: Int): Char {
            return when (offset) {
                0 -> {
                    this@MarkdownTextSource.charAt(startOffset)
                }
                1 -> {
                    this@MarkdownTextSource.charAt(end)
                }
                -1 -> {
                    this@MarkdownTextSource.charAt(startOffset - 1)
                }
                else -> {
                    val posOffset = if (offset > 0) {
                        getStartAt(offset)
                    } else {
                        getStartAt(offset + 1) - 1
                    }
                    this@MarkdownTextSource.charAt(posOffset)
                }
            }
        }

        override fun toString(): String {
            return "Iterator: $index: $value"
        }
    }

    /**
     * Reading the end sentinel's start, textRange.last + 1, therefore gives the zero char.
     */
    fun charAt(position: Int): Char = when {
        position < this.textRange.first -> 0.toChar()
        position > this.textRange.last -> 0.toChar()
        else -> this.text[position]
    }

    // Walks only the positions covered by the given ranges, jumping from the end of one range to the start of the next.
    inner class RangeIterator : PositionIterator {
        /**
         * These spans shadow the outer ranges, but getTokenAt still reads the outer list.
         */
        private val ranges: List<IntRange>
        private val rangeIndex: Int

        /**
         * With no spans the index starts at -1, which getTokenAt maps to the start sentinel.
         */
        constructor(ranges: List<IntRange>) : this(ranges, 0, ranges.firstOrNull()?.start ?: -1)

        private constructor(ranges: List<IntRange>, rangeNumber: Int, currentPosition: Int) : super(currentPosition) {
            this.ranges = ranges
            this.rangeIndex = rangeNumber
        }

        override operator fun next(): RangeIterator {
            when {
                // Past the last span, next returns this, so further calls stay put.
                rangeIndex >= ranges.size -> return this
                index == ranges[rangeIndex].last -> {
                    // After the final span the index becomes ranges.size, whose base is
                    // tokens.size.
                    val nextStart = ranges.getOrNull(rangeIndex + 1)?.start ?: this@MarkdownTextSource.ranges.size
                    return RangeIterator(ranges, rangeIndex + 1, nextStart)
                }
                else -> return RangeIterator(ranges, rangeIndex, index + 1)
            }
        }

        override fun getValueAt(offset: Int): TextContent? {
            val currentRange: IntRange = ranges.getOrNull(rangeIndex) ?: return null
            val start: Int = currentRange.first
            val end: Int = currentRange.last

            val currentPosition = index + offset
            // Outside the current span this gives null even where a token exists.
            if (currentPosition !in start..end) return null

            return super.getValueAt(offset)
        }
    }

    /**
     * getTokenAt uses a range token's index as a position in tokens, which holds only when each
     * token's index equals its list position. The first mismatch throws with an empty message.
     */
    protected fun validateIndices() {
        for (index in tokens.indices) {
            if (tokens[index].index != index) {
                throw MarkdownParsingException("")
            }
        }
        for (index in ranges.indices) {
            if (ranges[index].position != index) {
                throw MarkdownParsingException("")
            }
        }
    }
}
