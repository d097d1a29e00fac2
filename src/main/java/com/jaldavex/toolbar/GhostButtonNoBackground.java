/*
 * Draws LogoHeader with a leading icon button showing altLeadingIcon as GHOST_SECONDARY_ALT and a
 * trailing GHOST_ALT text button labelled "label", leaving the background style unset. render
 * skips when the composer allows it. Otherwise it builds this state, reuses the remembered no-op
 * callbacks and calls LogoHeader with no modifier, inside trace events keyed -2003812902.
 */
package com.jaldavex.toolbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.jaldavex.tactics.buttons.ButtonSize;
import com.jaldavex.tactics.buttons.ButtonSpecs;
import com.jaldavex.tactics.buttons.ButtonType;
import com.jaldavex.tactics.buttons.ButtonViewState;
import com.jaldavex.tactics.buttons.IconButtonSpecs;
import com.jaldavex.tactics.buttons.IconButtonType;
import com.jaldavex.tactics.buttons.IconButtonViewState;

import icons.IconResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

final class GhostButtonNoBackground implements Function2 {
    public static final GhostButtonNoBackground INSTANCE = new GhostButtonNoBackground();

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
            ComposerKt.traceEventStart(-2003812902, changed, -1, "com.jaldavex.toolbar.ComposableSingletons$LogoHeaderComponentKt.lambda$-2003812902.<anonymous> (LogoHeaderComponent.kt:210)");
        }
        // Only the first argument, the background style, is null, so the mask is 1.
        // SolidGhostButton instead passes ToolbarBackgroundStyle.Solid there and has no mask at
        // all. The IconButtonSpecs mask 4 leaves its null third argument to the default, and the
        // IconButtonViewState mask 14 does the same for its three booleans.
        ContentHeaderViewState contentHeaderViewState = new ContentHeaderViewState(null, new ButtonContent.ButtonContentWrapper(new IconButtonViewState(new IconButtonSpecs(IconResources.altLeadingIcon, IconButtonType.GHOST_SECONDARY_ALT, null, 4, null), false, false, false, 14, null)), new ButtonSlot.ButtonTextSlot(new ButtonViewState("label", new ButtonSpecs(ButtonType.GHOST_ALT, ButtonSize.MEDIUM, null, false, 12, null), false, false, false, null, 60, null)), 1, null);
        composer.startReplaceGroup(1849434622);
        Object clickValue = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        // The comparison is by identity with the empty marker. A lambda stored on an earlier pass
        // is never that marker, so no new instance is made after first composition.
        if (clickValue == companion.getEmpty()) {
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
