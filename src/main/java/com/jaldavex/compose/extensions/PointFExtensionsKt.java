/*
 * Unpacks a long into a PointF, taking x from its high 32 bits and y from its low 32, each read as
 * float bits.
 */
package com.jaldavex.compose.extensions;

import android.graphics.PointF;

public abstract class PointFExtensionsKt {
    public static final PointF toPointF(long offset) {
        return new PointF(Float.intBitsToFloat((int) (offset >> 32)), Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL)));
    }
}
