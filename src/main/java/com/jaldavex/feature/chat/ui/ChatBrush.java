/*
 * Builds the vertical gradient brush for the chat background from the current MaterialTheme
 * colors, so it must be called inside a composition.
 */
package com.jaldavex.feature.chat.ui;

import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;

import app.text.style.ColorTokens;

import kotlin.Pair;
import kotlin.TuplesKt;

public abstract class ChatBrush {
    public static final Brush chatBackgroundBrush(Composer composer, int i) {
        // Opens a replace group that endReplaceGroup closes before returning; both calls must run
        // on every path, or the composer's group structure is left unbalanced.
        composer.startReplaceGroup(-969134715);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-969134715, i, -1, "com.jaldavex.feature.chat.ui.chatBackgroundBrush (ChatBrush.kt:19)");
        }
        // Theme color fading from fully transparent at 60% to 20% alpha at the end.
        Brush brushH = Brush.Companion.verticalGradient-8A-3gB4$default(Brush.Companion, new Pair[]{TuplesKt.to(Float.valueOf(0.6f), Color.box-impl(Color.copy-wmQWz5c$default(ColorTokens.themeColor045(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)), 0.0f, 0.0f, 0.0f, 0.0f, 14, null))), TuplesKt.to(Float.valueOf(1.0f), Color.box-impl(Color.copy-wmQWz5c$default(ColorTokens.themeColor045(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)), 0.2f, 0.0f, 0.0f, 0.0f, 14, null)))}, 0L, 0L, 0, 14, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return brushH;
    }
}
