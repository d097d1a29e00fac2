/*
 * Draws LogoHeader in the Transparent style with a leading GHOST_SECONDARY_ALT icon button and a
 * trailing GHOST_ALT text button, painted over a background colour taken from the current
 * MaterialTheme. render reads the theme colours through the composer and maps them with
 * ColorTokens.headerBackground into a background modifier. It then stores the no-op callbacks and
 * passes the state, modifier and callbacks to LogoHeader, traced under key -1230613757.
 */
package com.jaldavex.toolbar;

import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.jaldavex.tactics.buttons.ButtonSize;
import com.jaldavex.tactics.buttons.ButtonSpecs;
import com.jaldavex.tactics.buttons.ButtonType;
import com.jaldavex.tactics.buttons.ButtonViewState;
import com.jaldavex.tactics.buttons.IconButtonSpecs;
import com.jaldavex.tactics.buttons.IconButtonType;
import com.jaldavex.tactics.buttons.IconButtonViewState;

import app.text.style.ColorTokens;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.BackgroundKt;

import icons.IconResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

final class TransparentGhostButton implements Function2 {
    public static final TransparentGhostButton INSTANCE = new TransparentGhostButton();

    private static final Unit invoke$lambda$6$noOpClick() {
        return Unit.INSTANCE;
    }

    private static final Unit invoke$lambda$7$noOpLongClick() {
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1230613757, changed, -1, "com.jaldavex.toolbar.ComposableSingletons$LogoHeaderComponentKt.lambda$-1230613757.<anonymous> (LogoHeaderComponent.kt:122)");
        }
        // The state is identical to SolidGhostButton's except for
        // ToolbarBackgroundStyle.Transparent in the first slot.
        ContentHeaderViewState contentHeaderViewState = new ContentHeaderViewState(ToolbarBackgroundStyle.Transparent, new ButtonContent.ButtonContentWrapper(new IconButtonViewState(new IconButtonSpecs(IconResources.leadingIcon, IconButtonType.GHOST_SECONDARY_ALT, null, 4, null), false, false, false, 14, null)), new ButtonSlot.ButtonTextSlot(new ButtonViewState("label", new ButtonSpecs(ButtonType.GHOST_ALT, ButtonSize.MEDIUM, null, false, 12, null), false, false, false, null, 60, null)));
        // The theme colours are read through the composer each time render runs, so this must stay
        // inside the composable body. The null third argument to the background call leaves that
        // parameter to its default.
        Modifier modifier = BackgroundKt.background-bw27NRU$default(Modifier.Companion, ColorTokens.headerBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)), null, 2, null);
        composer.startReplaceGroup(1849434622);
        Object clickValue = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        if (clickValue == companion.getEmpty()) {
            // Same no-op pattern as the other variants; the stored instance is reused after the
            // first pass.
            clickValue = (Function0) () -> invoke$lambda$6$noOpClick();
            composer.updateRememberedValue(clickValue);
        }
        Function0 onClick = (Function0) clickValue;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1849434622);
        Object longClickValue = composer.rememberedValue();
        if (longClickValue == companion.getEmpty()) {
            longClickValue = (Function0) () -> invoke$lambda$7$noOpLongClick();
            composer.updateRememberedValue(longClickValue);
        }
        Function0 onLongClick = (Function0) longClickValue;
        composer.endReplaceGroup();
        // Here a real modifier is passed and the mask is 0, unlike the variants that pass null
        // with mask 2.
        LogoHeaderComponentKt.LogoHeader(contentHeaderViewState, modifier, onClick, onLongClick, composer, 3456, 0);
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
