package app.compose.res;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;

import b1.a_2;
import b1.c_2;

import org.jetbrains.annotations.NotNull;

public abstract class VectorResourcesKt {
    @NotNull
    public static final VectorResources.Entry loadVectorResource(@NotNull Resources.Theme theme, @NotNull Resources res, @NotNull XmlResourceParser parser, int resId) {
        try {
            AttributeSet attrs = Xml.asAttributeSet(parser);
            a_2 parserHolder = new a_2(parser, 0, 2, null);
            androidx.compose.ui.graphics.vector.d_2.a_2 imageVector = c_2.a(parserHolder, res, theme, attrs);
            // Running key threaded through every c_2.g call, starting at zero.
            int imageVectorCacheKey = 0;
            while (!c_2.d(parser)) {
                imageVectorCacheKey = c_2.g(parserHolder, res, attrs, theme, imageVector, imageVectorCacheKey);
                // Advance one event per pass; leaving this out would loop on the same event.
                parser.next();
            }

            return new VectorResources.Entry(imageVector.f(), resId);
        } catch (Throwable thrown) {
            // Any throwable propagates unchanged, checked ones included, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked parser exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
