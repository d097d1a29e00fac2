/*
 * A LineHeightSpan that forces each line in [spanStart, spanEnd] to a fixed pixel height and
 * splits the extra or missing height between the top and bottom according to topRatio. It can also
 * trim the extra top space of the first line and the extra bottom space of the last line. The
 * metrics are computed on the first chooseHeight call that has a positive height, using that
 * line's font metrics, and are reused for later lines. The deltas report how far the first line's
 * ascent and the last line's descent moved from the font values.
 */
package textspans;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class LineHeightTrimSpan implements LineHeightSpan {
  private final float lineHeight;
  private final int spanStart;
  private final int spanEnd;
  private final boolean trimTop;
  private final boolean trimBottom;
  private final float topRatio;
  private int initialAscent;
  private int initialDescent;
  private int baseDescent;
  private int trimmedDescent;
  private int ascentDelta;
  private int descentDelta;

  public LineHeightTrimSpan(float lineHeight,
                            int spanStart,
                            int spanEnd,
                            boolean trimTopHalfLeading,
                            boolean trimBottomHalfLeading,
                            float heightRatioCorrection) {
    this.lineHeight = lineHeight;
    this.spanStart = spanStart;
    this.spanEnd = spanEnd;
    this.trimTop = trimTopHalfLeading;
    this.trimBottom = trimBottomHalfLeading;
    this.topRatio = (heightRatioCorrection);
    // Integer.MIN_VALUE marks the metrics as not computed yet; chooseHeight tests initialAscent
    // for it.
    this.initialAscent = Integer.MIN_VALUE;
    this.initialDescent = Integer.MIN_VALUE;
    this.baseDescent = Integer.MIN_VALUE;
    this.trimmedDescent = Integer.MIN_VALUE;
    // topRatio must lie in [0, 1] or be exactly -1; any other value throws.
    if (!(0.0f <= topRatio && topRatio <= 1.0f) && topRatio != -1.0F) {
      throw new IllegalStateException("topRatio should be in [0..1] range or -1");
    }
  }

  private final void computeMetrics(Paint.FontMetricsInt fm) {
    int lineHeightInt = FontMetricsUtils.getLineHeight(fm);
    // The target height is rounded up to whole pixels, so 29.2 becomes 30.
    int lineHeightPx = (int) (float) Math.ceil((double) lineHeight);
    int differenceHeight = lineHeightPx - lineHeightInt;
    float topRatio = this.topRatio;
    float currentRatio;
    // -1 means the ratio is taken from the font's own ascent share
    if (topRatio == -1.0F) {
      currentRatio = Math.abs((float) fm.ascent) / (float) FontMetricsUtils.getLineHeight(fm);
    } else {
      currentRatio = topRatio;
    }
    float topExtension;
    // The difference is scaled by the ratio when shrinking and by one minus the ratio when
    // growing, then rounded up. For example, a font height of 20, a target of 30 and a ratio of
    // 0.25 give ceil(10 × 0.75) = 8; a difference of -10 gives ceil(-2.5) = -2.
    if (differenceHeight <= 0) {
      topExtension = (float) Math.ceil((double) ((float) differenceHeight * currentRatio));
    } else {
      topExtension = (float) Math.ceil((double) ((float) differenceHeight * (1.0F - currentRatio)));
    }
    int topExtensionCeil = (int) topExtension;
    this.baseDescent = topExtensionCeil + fm.descent;
    // The ascent sits lineHeightPx above the descent, so together they span the target. For
    // example, with an extension of 8 and a descent of 5, baseDescent is 13 and initialDescent is
    // -17, giving a 30-pixel line.
    this.initialDescent = this.baseDescent - lineHeightPx;
    // With trimming on, the first line keeps the font's ascent and the last line keeps the font's
    // descent, which drops the added space on those sides.
    this.initialAscent = this.trimTop ? fm.ascent : this.initialDescent;
    this.trimmedDescent = this.trimBottom ? fm.descent : this.baseDescent;
    this.ascentDelta = fm.ascent - this.initialAscent;
    this.descentDelta = this.trimmedDescent - fm.descent;
  }

  /**
   * Returns a new span whose metrics are not computed yet; it keeps lineHeight, trimBottom and
   * topRatio from this span.
   */
  public final LineHeightTrimSpan copyWith(int spanStart, int spanEnd, boolean trimTopHalfLeading) {
    return new LineHeightTrimSpan(this.lineHeight, spanStart, spanEnd, trimTopHalfLeading, this.trimBottom, this.topRatio);
  }

  public final int getAscentDelta() {
    return this.ascentDelta;
  }

  @Override
  public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fm) {
    boolean hasHeight = FontMetricsUtils.getLineHeight(fm) > 0;
    boolean isFirstLine = start == this.spanStart;
    boolean isLastLine = end == this.spanEnd;
    // Metrics are left untouched when the line's height is not positive, or when one line makes up
    // the whole span with both trims on.
    if ((!isFirstLine || !isLastLine || !this.trimTop || !this.trimBottom) && hasHeight) {
      if (this.initialAscent == Integer.MIN_VALUE) {
        this.computeMetrics(fm);
      }

      // Only the first line uses the trimmed ascent and only the last line the trimmed descent;
      // lines in between get the full-height values.
      fm.ascent = isFirstLine ? this.initialAscent : this.initialDescent;
      fm.descent = isLastLine ? this.trimmedDescent : this.baseDescent;
    }
  }

  public final int getDescentDelta() {
    return this.descentDelta;
  }

  public final boolean isTrimBottom() {
    return this.trimBottom;
  }
}
