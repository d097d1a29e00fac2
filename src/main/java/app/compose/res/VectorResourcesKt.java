/*
 * Builds an image vector from a vector drawable XML parser. It first sets up a builder from the
 * root element's attributes, then walks the parser node by node until the end, and each parse step
 * adds to the builder. The built vector is returned paired with its resource id, and any failure
 * is rethrown unchanged.
 */
package app.compose.res;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;

import androidx.compose.ui.graphics.vector.compat.AndroidVectorParser;
import androidx.compose.ui.graphics.vector.compat.XmlVectorParser_androidKt;

import org.jetbrains.annotations.NotNull;

public abstract class VectorResourcesKt {
    @NotNull
    public static final VectorResources.Entry loadVectorResource(@NotNull Resources.Theme theme, @NotNull Resources res, @NotNull XmlResourceParser parser, int resId) {
        try {
            AttributeSet attrs = Xml.asAttributeSet(parser);
            AndroidVectorParser parserHolder = new AndroidVectorParser(parser, 0, 2, null);
            androidx.compose.ui.graphics.vector.ImageVector.Builder imageVector = XmlVectorParser_androidKt.createVectorImageBuilder(parserHolder, res, theme, attrs);
            // Running key threaded through every parseCurrentVectorNode call, starting at zero.
            int imageVectorCacheKey = 0;
            // Each turn parses the current node before parser.next() moves on, so the node under
            // the cursor on entry is handled before any advance.
            while (!XmlVectorParser_androidKt.isAtEnd(parser)) {
                imageVectorCacheKey = XmlVectorParser_androidKt.parseCurrentVectorNode(parserHolder, res, attrs, theme, imageVector, imageVectorCacheKey);
                parser.next();
            }

            return new VectorResources.Entry(imageVector.build(), resId);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked parser exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
