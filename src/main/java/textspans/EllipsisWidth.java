/*
 * Measures how far the visible start of an ellipsized text line lies beyond the layout edge. The
 * left variant handles left-to-right lines whose left edge is negative; the right variant handles
 * right-to-left lines whose right edge passes the layout width. Each returns 0 when the line is
 * not ellipsized or the direction and edge test fails. The $default variants read a mask: when bit
 * 2 is set, they use the layout's own paint in place of the paint argument.
 */
package textspans;

import android.graphics.Paint;
import android.text.Layout;

import textlayout.TextLayoutUtils;

public abstract class EllipsisWidth {
  public static final float getLeftEllipsisOffset(@org.jetbrains.annotations.NotNull Layout $this$getLeftEllipsisMargin, int index, @org.jetbrains.annotations.NotNull Paint paint) {
    float ellipsisMargin = 0f;
    float lineLeft = $this$getLeftEllipsisMargin.getLineLeft(index);
    // Applies only when the line is ellipsized, runs left to right and starts left of 0; otherwise
    // the result stays 0.
    if (TextLayoutUtils.isLineEllipsized($this$getLeftEllipsisMargin, index) && $this$getLeftEllipsisMargin.getParagraphDirection(index) == Layout.DIR_LEFT_TO_RIGHT && lineLeft < 0) {
      // getEllipsisStart is relative to the line, so it is added to the line's start offset to get
      // a text offset; that offset's horizontal position is where the ellipsis begins.
      int ellipsisStart = $this$getLeftEllipsisMargin.getLineStart(index) + $this$getLeftEllipsisMargin.getEllipsisStart(index);
      float lineLeftWithoutEllipsis = $this$getLeftEllipsisMargin.getPrimaryHorizontal(ellipsisStart);
      float contentLeft = lineLeftWithoutEllipsis - lineLeft;
      // Width from the line's left edge to the ellipsis, plus the width of "…" measured with the
      // given paint.
      float ellipsisWidth = contentLeft + paint.measureText("…");
      Layout.Alignment textAlign = $this$getLeftEllipsisMargin.getParagraphAlignment(index);
      float lineLeftWithEllipsis;
      // A centered line is offset by half the spare width, and any other alignment by all of it.
      // For example, with lineLeft -20, layout width 100 and ellipsisWidth 60, centered gives 20 +
      // 20 = 40 and otherwise 20 + 40 = 60.
      if (textAlign == Layout.Alignment.ALIGN_CENTER) {
        lineLeftWithEllipsis = Math.abs(lineLeft) + (($this$getLeftEllipsisMargin.getWidth() - ellipsisWidth) / 2);
      } else {
        lineLeftWithEllipsis = Math.abs(lineLeft) + ($this$getLeftEllipsisMargin.getWidth() - ellipsisWidth);
      }
      ellipsisMargin = lineLeftWithEllipsis;
    }
    return ellipsisMargin;
  }

  public static /* synthetic */ float getLeftEllipsisOffset$default(Layout layout, int index, Paint paint, int mask, Object obj) {
    // Bit 2 of the mask marks paint as omitted, so the layout's paint is used instead.
    if ((mask & 2) != 0) {
      paint = layout.getPaint();
    }
    return getLeftEllipsisOffset(layout, index, paint);
  }

  public static final float getRightEllipsisOffset(@org.jetbrains.annotations.NotNull Layout $this$getRightEllipsisMargin, int index, @org.jetbrains.annotations.NotNull Paint paint) {
    float ellipsisMargin = 0f;
    if (TextLayoutUtils.isLineEllipsized($this$getRightEllipsisMargin, index)) {
      int direction = $this$getRightEllipsisMargin.getParagraphDirection(index);

      // Applies only to right-to-left lines whose right edge lies past the layout width.
      if (direction == Layout.DIR_RIGHT_TO_LEFT && $this$getRightEllipsisMargin.getWidth() < $this$getRightEllipsisMargin.getLineRight(index)) {
        float lineRightWithoutEllipsis = $this$getRightEllipsisMargin.getPrimaryHorizontal($this$getRightEllipsisMargin.getLineStart(index) + $this$getRightEllipsisMargin.getEllipsisStart(index));
        float contentRight = $this$getRightEllipsisMargin.getLineRight(index) - lineRightWithoutEllipsis;
        float ellipsisWidth = contentRight + paint.measureText("…");
        Layout.Alignment textAlign = $this$getRightEllipsisMargin.getParagraphAlignment(index);
        float lineRightWithEllipsis;
        if (textAlign == Layout.Alignment.ALIGN_CENTER) {
          // Both branches give a non-positive offset. For example, with width 100, lineRight 120
          // and ellipsisWidth 60, centered gives -20 - 20 = -40 and otherwise -20 - 40 = -60.
          lineRightWithEllipsis = ($this$getRightEllipsisMargin.getWidth() - $this$getRightEllipsisMargin.getLineRight(index)) - (($this$getRightEllipsisMargin.getWidth() - ellipsisWidth) / 2);
        } else {
          lineRightWithEllipsis = ($this$getRightEllipsisMargin.getWidth() - $this$getRightEllipsisMargin.getLineRight(index)) - ($this$getRightEllipsisMargin.getWidth() - ellipsisWidth);
        }
        ellipsisMargin = lineRightWithEllipsis;
      }
    }
    return ellipsisMargin;
  }

  public static /* synthetic */ float getRightEllipsisOffset$default(Layout layout, int index, Paint paint, int mask, Object obj) {
    if ((mask & 2) != 0) {
      paint = layout.getPaint();
    }
    return getRightEllipsisOffset(layout, index, paint);
  }
}
