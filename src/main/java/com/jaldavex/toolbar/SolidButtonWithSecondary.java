/*
 * Draws LogoHeader on a Solid background with a leading GHOST_SECONDARY_ALT icon button and a
 * trailing GHOST_SECONDARY_ALT icon button at MEDIUM size, wiring both callbacks to remembered
 * no-ops. render follows the shared order: skip check, trace start, state, two replace groups for
 * the callbacks, LogoHeader, trace end.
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

final class SolidButtonWithSecondary implements Function2 {
    public static final SolidButtonWithSecondary INSTANCE = new SolidButtonWithSecondary();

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
            ComposerKt.traceEventStart(-477543193, changed, -1, "com.jaldavex.toolbar.ComposableSingletons$LogoHeaderComponentKt.lambda$-477543193.<anonymous> (LogoHeaderComponent.kt:240)");
        }
        // All three header slots are supplied, so this constructor call carries no mask. The
        // leading specs still leave their null size to the default through mask 4, while the
        // trailing specs pass IconButtonSize.MEDIUM explicitly.
        ContentHeaderViewState contentHeaderViewState = new ContentHeaderViewState(ToolbarBackgroundStyle.Solid, new ButtonContent.ButtonContentWrapper(new IconButtonViewState(new IconButtonSpecs(IconResources.leadingIcon, IconButtonType.GHOST_SECONDARY_ALT, null, 4, null), false, false, false, 14, null)), new ButtonSlot.ButtonIconSlot(new IconButtonViewState(new IconButtonSpecs(IconResources.trailingIcon, IconButtonType.GHOST_SECONDARY_ALT, IconButtonSize.MEDIUM), false, false, false, 14, null)));
        // Both groups use key 1849434622. Because they are sibling groups opened in a fixed order,
        // each remembered read returns the value stored at its own position.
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
        // No background modifier is passed; the Solid style comes only from the state.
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
