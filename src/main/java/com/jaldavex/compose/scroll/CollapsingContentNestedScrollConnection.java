/*
 * Keeps a collapse offset in Compose snapshot state, held between minus collapseDistance and zero.
 * A vertical pre-scroll moves that offset first and reports what it used. A finished fling snaps
 * the offset to whichever end is nearer, and reset reopens it fully.
 */
package com.jaldavex.compose.scroll;

import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.MutableIntState;

import kotlin.coroutines.Continuation;
import kotlin.ranges.RangesKt;

import androidx.compose.ui.geometry.Offset;

public final class CollapsingContentNestedScrollConnection implements androidx.compose.ui.input.nestedscroll.NestedScrollConnection {
    /**
     * Must not be negative, because coerceIn throws when its lower bound, -collapseDistance,
     * exceeds 0.
     */
    private final int collapseDistance;
    private final MutableIntState offsetState;

    public CollapsingContentNestedScrollConnection(int collapseDistance) {
        this.collapseDistance = collapseDistance;
        this.offsetState = SnapshotIntStateKt.mutableIntStateOf(0);
    }

    private final void setOffset(int offset) {
        this.offsetState.setIntValue(offset);
    }

    // Snaps the content to fully collapsed or fully expanded, whichever half it is in.
    @Override // androidx.compose.ui.input.nestedscroll.NestedScrollConnection
    public Object onPostFling-RZ2iAVY(long consumed, long available, Continuation continuation) {
        int offset = getOffset();
        int minOffset = -this.collapseDistance;
        // With distance 101, minOffset/2 truncates to -50, so -50 counts as the collapsed half and
        // snaps to -101.
        if (offset <= minOffset / 2 && minOffset <= offset) {
            setOffset(minOffset);
        } else {
            int currentOffset = getOffset();
            int distance = this.collapseDistance;
            // With distance 101, -49 snaps to 0; offsets outside the range stay put.
            if ((-distance) / 2 <= currentOffset && currentOffset < 1) {
                setOffset(0);
            }
        }
        return androidx.compose.ui.input.nestedscroll.NestedScrollConnection.super.onPostFling-RZ2iAVY(consumed, available, continuation);
    }

    public final int getOffset() {
        return this.offsetState.getIntValue();
    }

    public final void reset() {
        setOffset(0);
    }

    // Consumes the vertical scroll needed to move the offset within [-collapseDistance, 0].
    @Override // androidx.compose.ui.input.nestedscroll.NestedScrollConnection
    public long onPreScroll-OzD1aCk(long available, int source) {
        int delta = (int) Offset.getY-impl(available);
        // Example: distance 100, offset -90 and y -30 give -120, clamped to -100, so (0, -10) is
        // reported as consumed.
        int target = getOffset() + delta;
        int previous = getOffset();
        setOffset(RangesKt.coerceIn(target, -this.collapseDistance, 0));
        return androidx.compose.ui.geometry.OffsetKt.Offset(0.0f, getOffset() - previous);
    }
}
