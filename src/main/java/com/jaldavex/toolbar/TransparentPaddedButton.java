/*
 * Draws LogoHeader in the Transparent style with GHOST_SECONDARY_ALT icon buttons on both sides,
 * the trailing one at MEDIUM size, over a header background derived from the theme. render reads
 * the MaterialTheme colours via the composer, builds the background modifier, remembers the no-op
 * callbacks and hands everything to LogoHeader, traced under key 1247945102.
 */
package com.jaldavex.toolbar;

import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.jaldavex.tactics.buttons.IconButtonSize;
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

final class TransparentPaddedButton implements Function2 {
    public static final TransparentPaddedButton INSTANCE = new TransparentPaddedButton();

    private static final Unit invoke$lambda$4$noOpClick() {
        return Unit.INSTANCE;
    }

    private static final Unit invoke$lambda$5$noOpLongClick() {
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int changed) {
        // Even with a background modifier to build, nothing below runs when the composer can skip,
        // including the theme lookup.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1247945102, changed, -1, "com.jaldavex.toolbar.ComposableSingletons$LogoHeaderComponentKt.lambda$1247945102.<anonymous> (LogoHeaderComponent.kt:90)");
        }
        // The content is the same as SolidButtonWithSecondary's, but with
        // ToolbarBackgroundStyle.Transparent. With all three slots supplied, no constructor mask
        // is passed.
        ContentHeaderViewState contentHeaderViewState = new ContentHeaderViewState(ToolbarBackgroundStyle.Transparent, new ButtonContent.ButtonContentWrapper(new IconButtonViewState(new IconButtonSpecs(IconResources.leadingIcon, IconButtonType.GHOST_SECONDARY_ALT, null, 4, null), false, false, false, 14, null)), new ButtonSlot.ButtonIconSlot(new IconButtonViewState(new IconButtonSpecs(IconResources.trailingIcon, IconButtonType.GHOST_SECONDARY_ALT, IconButtonSize.MEDIUM), false, false, false, 14, null)));
        // ColorTokens.headerBackground maps the theme's colours to the colour painted behind the
        // header. The lookup needs the composer, so it must run inside render.
        Modifier modifier = BackgroundKt.background-bw27NRU$default(Modifier.Companion, ColorTokens.headerBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)), null, 2, null);
        composer.startReplaceGroup(1849434622);
        Object clickValue = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        if (clickValue == companion.getEmpty()) {
            clickValue = (Function0) () -> invoke$lambda$4$noOpClick();
            composer.updateRememberedValue(clickValue);
        }
        Function0 onClick = (Function0) clickValue;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1849434622);
        Object longClickValue = composer.rememberedValue();
        if (longClickValue == companion.getEmpty()) {
            longClickValue = (Function0) () -> invoke$lambda$5$noOpLongClick();
            composer.updateRememberedValue(longClickValue);
        }
        Function0 onLongClick = (Function0) longClickValue;
        composer.endReplaceGroup();
        // The modifier is passed with mask 0, so LogoHeader receives this background rather than
        // its own default.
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
