/*
 * Draws LogoHeader with a trailing GHOST_SECONDARY icon button at MEDIUM size whose view state
 * differs from GhostSecondaryButton's in one boolean, plus remembered no-op callbacks. Tracing
 * uses key -638033083, which matches its LogoHeaderSingletons entry.
 */
package com.jaldavex.toolbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.jaldavex.tactics.buttons.IconButtonSize;
import com.jaldavex.tactics.buttons.IconButtonSpecs;
import com.jaldavex.tactics.buttons.IconButtonType;
import com.jaldavex.tactics.buttons.IconButtonViewState;

import icons.IconResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

final class SecondaryGhostButton implements Function2 {
    public static final SecondaryGhostButton INSTANCE = new SecondaryGhostButton();

    private static final Unit invoke$lambda$0$noOpClick() {
        return Unit.INSTANCE;
    }

    private static final Unit invoke$lambda$1$noOpLongClick() {
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int changed) {
        // The composer may call render again on each recomposition, and everything below runs
        // again unless this check skips it.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-638033083, changed, -1, "com.jaldavex.toolbar.ComposableSingletons$LogoHeaderComponentKt.lambda$-638033083.<anonymous> (LogoHeaderComponent.kt:302)");
        }
        // The third IconButtonViewState argument is true, and the mask drops from 14 (binary 1110)
        // to 10 (1010). That value is therefore taken, while the second and fourth arguments fall
        // back to their defaults.
        ContentHeaderViewState contentHeaderViewState = new ContentHeaderViewState(null, null, new ButtonSlot.ButtonIconSlot(new IconButtonViewState(new IconButtonSpecs(IconResources.trailingIcon, IconButtonType.GHOST_SECONDARY, IconButtonSize.MEDIUM), false, true, false, 10, null)), 3, null);
        composer.startReplaceGroup(1849434622);
        Object clickValue = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        if (clickValue == companion.getEmpty()) {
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
        // Uses the same trailing arguments as the other variants without a modifier: null, 3456
        // and mask 2.
        LogoHeaderComponentKt.LogoHeader(contentHeaderViewState, null, onClick, onLongClick, composer, 3456, 2);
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
