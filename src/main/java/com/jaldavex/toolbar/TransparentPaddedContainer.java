/*
 * Draws an empty LogoHeader in the Transparent style over the theme's container background, with
 * remembered no-op click and long-click callbacks. render reads the MaterialTheme colours and maps
 * them with ColorTokens.containerBackground into a background modifier. It then passes that
 * modifier with the state to LogoHeader, traced under key 977087704.
 */
package com.jaldavex.toolbar;

import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.text.style.ColorTokens;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.BackgroundKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

final class TransparentPaddedContainer implements Function2 {
    public static final TransparentPaddedContainer INSTANCE = new TransparentPaddedContainer();

    private static final Unit invoke$lambda$2$noOpClick() {
        return Unit.INSTANCE;
    }

    private static final Unit invoke$lambda$3$noOpLongClick() {
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(977087704, changed, -1, "com.jaldavex.toolbar.ComposableSingletons$LogoHeaderComponentKt.lambda$977087704.<anonymous> (LogoHeaderComponent.kt:75)");
        }
        // Only the style is set. The leading and trailing slots are null, which matches mask 6
        // (binary 110).
        ContentHeaderViewState contentHeaderViewState = new ContentHeaderViewState(ToolbarBackgroundStyle.Transparent, null, null, 6, null);
        // Uses containerBackground, where the other Transparent variants use headerBackground.
        Modifier modifier = BackgroundKt.background-bw27NRU$default(Modifier.Companion, ColorTokens.containerBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)), null, 2, null);
        composer.startReplaceGroup(1849434622);
        Object clickValue = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        if (clickValue == companion.getEmpty()) {
            // Stored on first composition and reused afterwards, so LogoHeader receives the same
            // callback object on each pass.
            clickValue = (Function0) () -> invoke$lambda$2$noOpClick();
            composer.updateRememberedValue(clickValue);
        }
        Function0 onClick = (Function0) clickValue;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1849434622);
        Object longClickValue = composer.rememberedValue();
        if (longClickValue == companion.getEmpty()) {
            longClickValue = (Function0) () -> invoke$lambda$3$noOpLongClick();
            composer.updateRememberedValue(longClickValue);
        }
        Function0 onLongClick = (Function0) longClickValue;
        composer.endReplaceGroup();
        // Passes 3462, like EmptyHeaderAction, the other variant with both content slots null,
        // where the rest pass 3456. A real modifier is given here, so the mask is 0.
        LogoHeaderComponentKt.LogoHeader(contentHeaderViewState, modifier, onClick, onLongClick, composer, 3462, 0);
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
