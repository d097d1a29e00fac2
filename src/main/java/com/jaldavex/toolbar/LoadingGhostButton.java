/*
 * Draws LogoHeader with the same trailing GHOST_ALT text button as GhostButtonDefault, except for
 * one boolean in its ButtonViewState, plus no-op click and long-click callbacks. render either
 * skips or builds the state, reads the remembered callbacks and calls LogoHeader without a
 * modifier. Tracing uses key 1556470044.
 */
package com.jaldavex.toolbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.jaldavex.tactics.buttons.ButtonSize;
import com.jaldavex.tactics.buttons.ButtonSpecs;
import com.jaldavex.tactics.buttons.ButtonType;
import com.jaldavex.tactics.buttons.ButtonViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

final class LoadingGhostButton implements Function2 {
    public static final LoadingGhostButton INSTANCE = new LoadingGhostButton();

    private static final Unit invoke$lambda$0$noOpClick() {
        return Unit.INSTANCE;
    }

    private static final Unit invoke$lambda$1$noOpLongClick() {
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1556470044, changed, -1, "com.jaldavex.toolbar.ComposableSingletons$LogoHeaderComponentKt.lambda$1556470044.<anonymous> (LogoHeaderComponent.kt:325)");
        }
        // The fourth ButtonViewState argument is true and its bit is cleared from the mask: 60
        // (binary 111100) becomes 52 (110100). The true is therefore used, while the third, fifth
        // and sixth arguments still take their defaults.
        ContentHeaderViewState contentHeaderViewState = new ContentHeaderViewState(null, null, new ButtonSlot.ButtonTextSlot(new ButtonViewState("label", new ButtonSpecs(ButtonType.GHOST_ALT, ButtonSize.MEDIUM, null, false, 12, null), false, true, false, null, 52, null)), 3, null);
        composer.startReplaceGroup(1849434622);
        Object clickValue = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        if (clickValue == companion.getEmpty()) {
            // The lambda only forwards to the static helper that returns Unit, so a click here has
            // no effect.
            clickValue = (Function0) () -> invoke$lambda$0$noOpClick();
            composer.updateRememberedValue(clickValue);
        }
        Function0 onClick = (Function0) clickValue;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1849434622);
        Object longClickValue = composer.rememberedValue();
        if (longClickValue == companion.getEmpty()) {
            longClickValue = (Function0) () -> invoke$lambda$1$noOpLongClick();
            composer.updateRememberedValue(longClickValue);
        }
        Function0 onLongClick = (Function0) longClickValue;
        composer.endReplaceGroup();
        LogoHeaderComponentKt.LogoHeader(contentHeaderViewState, null, onClick, onLongClick, composer, 3456, 2);
        // Mirrors the guard around traceEventStart, so an end event is emitted under the same
        // condition as its start.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
