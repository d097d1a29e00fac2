package app.ui.shape;

import androidx.compose.ui.graphics.x0_2;
import androidx.compose.ui.graphics.z2_2;

import geometry.m_2;

public abstract class TicketShapePath {
    public static final z2_2 createPath(long size, boolean showDashMargin) {
        z2_2 path = x0_2.a();

        // With showDashMargin on, the middle argument is -17% of m_2.g(size); off, it is 25%, e.g.
        // 25 when m_2.g(size) is 100.
        path.r(0.0f, m_2.g(size));
        path.x(0.0f, showDashMargin ? m_2.g(size) * 0.17f : 0.0f);
        path.e(
                m_2.i(size) / 2f,
                showDashMargin ? -m_2.g(size) * 0.17f : (m_2.g(size) * 0.125f) * 2f,
                m_2.i(size),
                showDashMargin ? m_2.g(size) * 0.17f : 0.0f
        );
        path.x(m_2.i(size), m_2.g(size));
        path.x(0.0f, m_2.g(size));
        path.close();

        return path;
    }
}
