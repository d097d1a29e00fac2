package com.jaldavex.compose.scroll;

import androidx.compose.runtime.a3_2;
import androidx.compose.runtime.m1_2;

import kotlin.coroutines.Continuation;
import kotlin.ranges.RangesKt;

import geometry.g_2;

/**
 * Keeps a vertical offset within [-collapseDistance, 0]. Here 0 is fully expanded and
 * -collapseDistance is fully collapsed.
 */
public final class CollapsingContentNestedScrollConnection implements androidx.compose.ui.input.nestedscroll.a_2 {
    private final int collapseDistance;
    private final m1_2 offsetState;

    public CollapsingContentNestedScrollConnection(int collapseDistance) {
        this.collapseDistance = collapseDistance;
        this.offsetState = a3_2.a(0);
    }

    private final void setOffset(int offset) {
        this.offsetState.h(offset);
    }

    // Snaps the content to fully collapsed or fully expanded, whichever half it is in.
    @Override // androidx.compose.ui.input.nestedscroll.a_2
    public Object S(long consumed, long available, Continuation continuation) {
        int offset = getOffset();
        int minOffset = -this.collapseDistance;
        // With collapseDistance 100, offsets -100..-50 snap to -100 and -49..0 snap to 0. For 101,
        // -50 is the boundary too, because int division truncates.
        if (offset <= minOffset / 2 && minOffset <= offset) {
            setOffset(minOffset);
        } else {
            int currentOffset = getOffset();
            int distance = this.collapseDistance;
            if ((-distance) / 2 <= currentOffset && currentOffset < 1) {
                setOffset(0);
            }
        }
        return androidx.compose.ui.input.nestedscroll.a_2.super.S(consumed, available, continuation);
    }

    public final int getOffset() {
        return this.offsetState.f();
    }

    /**
     * Returns to fully expanded.
     */
    public final void reset() {
        setOffset(0);
    }

    // Consumes the vertical scroll needed to move the offset within [-collapseDistance, 0].
    @Override // androidx.compose.ui.input.nestedscroll.a_2
    public long k1(long available, int source) {
        // The int cast truncates fractional scroll toward zero, so sub-pixel deltas are dropped.
        int delta = (int) g_2.n(available);
        int target = getOffset() + delta;
        int previous = getOffset();
        setOffset(RangesKt.m(target, -this.collapseDistance, 0));
        // Reports only the distance actually applied. For example, offset -90 with delta -30
        // clamps to -100 and returns y = -10.
        return y0.h_2.a(0.0f, getOffset() - previous);
    }
}
