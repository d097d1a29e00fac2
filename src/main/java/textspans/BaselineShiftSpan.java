package textspans;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Span used to adjust the baseline of subsequent text by multiplying the current ascent value by a given ratio.
 */
public class BaselineShiftSpan extends MetricAffectingSpan {

  /** Multiplying constant used shift the baseline */
  private final float ratio;

  /**
   * Creates a new BaselineShiftSpan.
   *
   * @param percentage total ascent shift from the current baseline as a percentage (fractional: 0.33f = 33%, -1.0f
   *   = -100%)
   */
  public BaselineShiftSpan(final float percentage) {
    this.ratio = percentage;
  }

  @Override
  public void updateDrawState(final TextPaint tp) {
    // Ascent is negative, so a positive ratio makes the shift negative. Example: ascent -30 and
    // ratio 0.33 give ceil(-9.9) = -9.
    tp.baselineShift += (int) (float) Math.ceil(tp.ascent() * this.ratio);
  }

  @Override
  public void updateMeasureState(final TextPaint tp) {
    // Uses the same shift as drawing, so measured and drawn positions agree.
    tp.baselineShift += (int) (float) Math.ceil(tp.ascent() * this.ratio);
  }
}
