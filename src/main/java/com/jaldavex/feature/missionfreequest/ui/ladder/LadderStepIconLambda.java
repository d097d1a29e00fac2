/*
 * Draws one ladder step icon as a composable body: it takes an int drawable resource id, draws it
 * as an image at LadderDimens' icon size, and returns Unit. invoke unboxes the generic Function3
 * arguments and hands them to content. content can skip drawing when the icon is unchanged, and it
 * brackets the work in trace events only while tracing is active.
 */
package com.jaldavex.feature.missionfreequest.ui.ladder;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

final class LadderStepIconLambda implements Function3 {
    public static final LadderStepIconLambda INSTANCE = new LadderStepIconLambda();

    public final void content(int iconRes, Composer composer, int changed) {
        // Record whether the icon resource changed, so recomposition can be skipped when it did not
        if ((changed & 6) == 0) {
            changed |= composer.changed(iconRes) ? 4 : 2;
        }
        // Skipping happens only when the masked bits equal 18 and the composer allows it. With
        // changed=0x10 and an unchanged icon, changed becomes 0x12, and 0x12&0x13 is 18, so the
        // step is skipped. With a changed icon, changed becomes 0x14, and 0x14&0x13 is 0x10, so
        // the icon is drawn.
        if ((changed & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // The start and end trace calls each check the same flag, so an event is opened only when
        // it can be closed.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1679659079, changed, -1,
                    "com.jaldavex.feature.missionfreequest.ui.ladder.ComposableSingletons$ZennozaLadderLevelStepComponentKt.lambda$-1679659079.<anonymous> (ZennozaLadderLevelStepComponent.kt:102)");
        }
        // Only the icon's change bits (changed & 0xe) go to painterResource. The image has no
        // content description.
        ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(iconRes, composer, changed & 0xe), null, SizeKt.size-3ABfNKs(Modifier.Companion, LadderDimens.INSTANCE.getIconSize()), null, null, 0.0F, null, composer, 432, 120);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object iconRes, Object composer, Object changed) {
        // Both numeric arguments are cast to Number and unboxed, so a caller passing any other
        // type gets a ClassCastException.
        content(((Number) iconRes).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
