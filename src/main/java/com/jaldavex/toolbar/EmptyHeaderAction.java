/*
 * Draws LogoHeader with an empty ContentHeaderViewState and two no-op callbacks, as the composable
 * body that LogoHeaderSingletons wraps under key -1176209657. render checks whether it may skip,
 * opens a trace section, builds the state, reads or stores each callback in its own replace group,
 * calls LogoHeader and closes the trace.
 */
package com.jaldavex.toolbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

final class EmptyHeaderAction implements Function2 {
    public static final EmptyHeaderAction INSTANCE = new EmptyHeaderAction();

    private static final Unit invoke$lambda$1$noOpClick() {
        return Unit.INSTANCE;
    }

    private static final Unit invoke$lambda$2$noOpLongClick() {
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int changed) {
        // Skips only if the low two bits of changed equal 2 and the composer allows skipping:
        // changed 2 gives 2 & 3 = 2 and may skip, while changed 3 gives 3 and always runs the
        // body.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1176209657, changed, -1, "com.jaldavex.toolbar.ComposableSingletons$LogoHeaderComponentKt.lambda$-1176209657.<anonymous> (LogoHeaderComponent.kt:154)");
        }
        // All three slots are null, and the 7 before the trailing null sets one bit for each of
        // them.
        ContentHeaderViewState contentHeaderViewState = new ContentHeaderViewState(null, null, null, 7, null);
        composer.startReplaceGroup(1849434622);
        Object clickValue = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        // The slot holds the composer's empty marker only on first composition, so the lambda is
        // created once and the stored instance is reused after that.
        if (clickValue == companion.getEmpty()) {
            clickValue = (Function0) () -> invoke$lambda$1$noOpClick();
            composer.updateRememberedValue(clickValue);
        }
        Function0 onClick = (Function0) clickValue;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1849434622);
        Object longClickValue = composer.rememberedValue();
        if (longClickValue == companion.getEmpty()) {
            longClickValue = (Function0) () -> invoke$lambda$2$noOpLongClick();
            composer.updateRememberedValue(longClickValue);
        }
        Function0 onLongClick = (Function0) longClickValue;
        composer.endReplaceGroup();
        LogoHeaderComponentKt.LogoHeader(contentHeaderViewState, null, onClick, onLongClick, composer, 3462, 2);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException if the arguments are not a Composer and a Number.
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
