/*
 * A vertical index strip that draws a list of section labels from top to bottom and reports which
 * label the finger is over. The height is split into count + 1 equal slots, and label i is
 * centered on slot boundary i + 1; sectionAt maps a touch y back to the same index. Touch down and
 * move events call onSectionSelected only when the section under the finger changes. Any other
 * action clears the selection, so the next gesture reports again.
 */
package com.jaldavex.androidsportmodule.features.register.picker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.jaldavex.sdk.extension.font
import androidx.core.content.res.use
import base.library.resources.R
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class FastScrollView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyle: Int = 0
) : View(context, attributeSet, defStyle) {

    private val textPaint: Paint by lazy {
        Paint().apply {
            typeface = this@FastScrollView.font(
                    R.font.medium
            )
            isAntiAlias = true
        }
    }
    private var selectedSection: String? = null
    private var sections: List<String> = mutableListOf()
    var onSectionSelected: ((String) -> Unit)? = null

    /**
     * Reads letter size and color from the FastScrollView styleable, defaulting to 20 px and
     * black; without attributes the paint keeps its own defaults.
     */
    private fun applyStyle(attributeSet: AttributeSet?, defStyle: Int) {
        if (attributeSet != null) {
            context.obtainStyledAttributes(
                    attributeSet,
                    R.styleable.FastScrollView,
                    defStyle,
                    0
            ).use { typedArray ->
                textPaint.textSize = typedArray.getDimensionPixelSize(
                        R.styleable.FastScrollView_letterTextSize,
                        20
                ).toFloat()
                textPaint.color = typedArray.getColor(R.styleable.FastScrollView_letterTextColor, Color.BLACK)
            }
        }
    }

    init {
        applyStyle(attributeSet, defStyle)
        setWillNotDraw(false)
        // Fills in A to Z only in the layout editor, so the preview shows labels.
        if (isInEditMode) {
            populateAlphabet()
        }
        isClickable = true
        isFocusableInTouchMode = true
        isFocusable = true

        // Returning true from every branch consumes the whole gesture, so move and up events keep
        // arriving here.
        setOnTouchListener { _, motionEvent ->
            when (motionEvent.actionMasked) {
                MotionEvent.ACTION_DOWN -> handleTouch(motionEvent)
                MotionEvent.ACTION_MOVE -> handleTouch(motionEvent)
                MotionEvent.ACTION_UP -> clearSelection()
                else -> clearSelection()
            }

        }

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas ?: return

        drawSections(canvas)

    }

    fun setSection(sections: List<String>) {
        this.sections = sections
        invalidate()
    }

    private fun handleTouch(motionEvent: MotionEvent): Boolean {
        // An empty list is skipped because sectionAt would index into it.
        if (sections.isNotEmpty()) {
            val sectionToSelect = sectionAt(motionEvent)
            if (selectedSection != sectionToSelect) {
                selectedSection = sectionToSelect
                onSectionSelected?.invoke(sectionToSelect)
            }
        }

        return true
    }

    private fun clearSelection(): Boolean {
        selectedSection = null
        return true
    }

    private fun sectionAt(motionEvent: MotionEvent): String {
        // Example: a height of 270 with 26 sections gives slots of 10. y = 34 rounds to 3, and
        // minus 1 gives index 2, "C", which is drawn at y 30. A y near 0 gives -1 and is clamped
        // to 0, and positions past the end clamp to the last section.
        val sectionHeight = height.toFloat() / (sections.count().toFloat()+1)
        val selectedPosition = max(
                0,
                (motionEvent.y / sectionHeight).roundToInt() - 1
        )
        val positionInList = min(selectedPosition, sections.count() - 1)
        return sections[positionInList]
    }


    private fun drawSections(canvas: Canvas) {
        val sectionHeight = height.toFloat() / (sections.count().toFloat()+1)

        sections.forEachIndexed { index, section ->
            val textWidth = textPaint.measureText(section)
            canvas.drawText(
                    section,
                    (width - textWidth) / 2,
                    (index + 1) * sectionHeight - (textPaint.descent() + textPaint.ascent()) / 2,
                    textPaint
            )
        }
    }

    private fun populateAlphabet() {
        sections = ('A'..'Z').map { it.toString() }
    }

}
