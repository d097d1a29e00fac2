/*
 * Builds a closed Compose Path for a ticket-like outline from a packed Size: the bottom edge, both
 * sides, and a top edge formed by one quadratic curve from the left side to the right.
 */
package app.ui.shape;

import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Path;

import androidx.compose.ui.geometry.Size;

public abstract class TicketShapePath {
    public static final Path createPath(long size, boolean showDashMargin) {
        Path path = AndroidPath_androidKt.Path();

        // With showDashMargin on, the middle argument is -17% of the height (Size.getHeight-impl); off, it is
        // 25%, e.g. 25 when the height is 100.
        path.moveTo(0.0f, Size.getHeight-impl(size));
        path.lineTo(0.0f, showDashMargin ? Size.getHeight-impl(size) * 0.17f : 0.0f);
        // With the margin, the ends sit at 17% of the height and the control point at -17%, so the
        // curve's midpoint lands exactly on y=0, e.g. ends at 17 and middle touching 0 at height
        // 100. Without it, ends at 0 and a control at 25 put the midpoint at 12.5, dipping into
        // the shape.
        path.quadraticBezierTo(
                Size.getWidth-impl(size) / 2f,
                showDashMargin ? -Size.getHeight-impl(size) * 0.17f : (Size.getHeight-impl(size) * 0.125f) * 2f,
                Size.getWidth-impl(size),
                showDashMargin ? Size.getHeight-impl(size) * 0.17f : 0.0f
        );
        path.lineTo(Size.getWidth-impl(size), Size.getHeight-impl(size));
        path.lineTo(0.0f, Size.getHeight-impl(size));
        path.close();

        return path;
    }
}
