/*
 * Draws the logo resource as an image with no content description; this is the composable body
 * wrapped by LogoHeaderSingletons.logoImage.
 */
package com.jaldavex.toolbar;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.compose.res.ImageRequestDefaults;

import icons.IconResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class LogoImage implements Function2 {
    public static final LogoImage INSTANCE = new LogoImage();

    public final void render(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1364988887, changed, -1, "com.jaldavex.toolbar.ComposableSingletons$LogoHeaderComponentKt.lambda$-1364988887.<anonymous> (LogoHeaderComponent.kt:64)");
        }
        // painterResource loads IconResources.logo through the composer. The content description
        // is null, and the remaining optional Image arguments are passed as null or 0.0f.
        ImageKt.Image(ImageRequestDefaults.painterResource(IconResources.logo, composer, 0), null, null, null, null, 0.0f, null, composer, 48, 124);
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
