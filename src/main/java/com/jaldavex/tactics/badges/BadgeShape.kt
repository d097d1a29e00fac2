/*
 * Wraps each background shape an inline badge can take, so specs choose a shape by object instead
 * of building one.
 */
package com.jaldavex.tactics.badges

import androidx.compose.foundation.shape.RoundedCornerShape
import app.text.style.Radius

sealed class BadgeShape(val shape: RoundedCornerShape) {
    // Only the bottom corners are rounded.
    object CircleShape : BadgeShape(RoundedCornerShape(bottomEnd = Radius.Medium.value, bottomStart = Radius.Medium.value))
}
