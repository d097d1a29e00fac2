package textspans;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * A span that applies a letter spacing given in pixels, converted to em of the
 * scaled text size. Text with a scaled size of zero is left unchanged.
 */
public final class LetterSpacingSpan extends MetricAffectingSpan {

  private final float letterSpacing;
  private final void applyLetterSpacing(TextPaint tp) {
    float scaledTextSize = tp.getTextSize() * tp.getTextScaleX();
    // A scaled size of zero would divide by zero, so the paint is left untouched.
    if (scaledTextSize == 0.0f) {
      return;
    }
    float spacingAddedPx = letterSpacing;
    // Converts pixels to em. Example: 2 px at size 20 with scaleX 1 gives 0.1.
    float spacingMultiplier = spacingAddedPx / scaledTextSize;

    // This replaces any letter spacing already on the paint rather than adding to it.
    tp.setLetterSpacing(spacingMultiplier);
  }
  /**
   * Constructs span
   *
   * @param letterSpacingPx - letter spacing in pixels
   */
  public LetterSpacingSpan(float letterSpacingPx) {
    this.letterSpacing = letterSpacingPx;
  }

  @Override
  public void updateDrawState(TextPaint tp) {
    applyLetterSpacing(tp);
  }
  @Override
  public void updateMeasureState(TextPaint tp) {
    applyLetterSpacing(tp);
  }

}
