package app.matchpage;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.foundation.ImageKt;

import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ScoreboardBannerComposables {
    public static final ScoreboardBannerComposables INSTANCE = new ScoreboardBannerComposables();
    /**
     * The key -1717119355 must stay equal to the one passed to ComposerKt.traceEventStart in renderBanner.
     */
    private static Function3 bannerContent = ComposableLambdaKt.composableLambdaInstance(-1717119355, false, BannerContent.INSTANCE);

    static final class BannerContent implements Function3<Object, Object, Object> {
        public static final BannerContent INSTANCE = new BannerContent();

        BannerContent() {
        }

        public final void renderBanner(int i2, Composer composer, int i3) {
            // The flag bits for i2 (mask 6) are filled only when the caller left them clear: 4 if
            // composer.changed(i2) is true, otherwise 2.
            if ((i3 & 6) == 0) {
                i3 |= composer.changed(i2) ? 4 : 2;
            }
            // The mask 19 is 16 + 2 + 1, and 18 is 16 + 2. The body is replaced by composer.skipToGroupEnd()
            // only when i2's flag is 2, bit 16 is set and composer.getSkipping() is true.
            if ((i3 & 19) == 18 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // The calls to traceEventStart and traceEventEnd sit under the same ComposerKt.isTraceInProgress() check, so both run or
                // neither does; keep them paired.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1717119355, i3, -1, "com.jaldavex.match.ui.header.ComposableSingletons$MatchScoreboardBannerKt.lambda$-1717119355.<anonymous> (MatchScoreboardBanner.kt:54)");
                }
                // i3 & 14 (2 + 4 + 8) forwards only i2's flag bits to PainterResources_androidKt.painterResource.
                ImageKt.Image(PainterResources_androidKt.painterResource(i2, composer, i3 & 14), null, null, null, null, 0.0f, null, composer, 48, 124);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }

        @Override
        public Object invoke(Object p1, Object p2, Object p3) {
            // A null p1 or p3 throws NullPointerException, and a wrong type throws
            // ClassCastException.
            renderBanner(((Number) p1).intValue(), (Composer) p2, ((Number) p3).intValue());
            return Unit.INSTANCE;
        }
    }

    public final Function3 getBannerContent() {
        return bannerContent;
    }
}
