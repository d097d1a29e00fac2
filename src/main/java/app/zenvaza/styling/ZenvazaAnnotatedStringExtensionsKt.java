/*
 * Composable helper that pairs the "sankacolor" tag with a style in the theme's yellow color. It
 * must run inside composition because it reads MaterialTheme colors through the composer.
 */
package app.zenvaza.styling;

import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.ColorSchemeKt;

import com.jaldavex.compose.extensions.ContentMarker;
import com.jaldavex.compose.extensions.UiStyle;

import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

public abstract class ZenvazaAnnotatedStringExtensionsKt {
    public static final List getWelritroColorStyling(Composer composer, int changed) {
        // This group must be closed by the endReplaceGroup call below; the same key also tags the
        // trace event.
        composer.startReplaceGroup(-1053343663);
        // Tracing calls happen only while a trace is active, and each start is matched by an end.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1053343663, changed, -1, "com.jaldavex.feature.zenvaza.ui.common.getWelritroColorStyling (ZenvazaAnnotatedStringExtensions.kt:14)");
        }
        // Builds a one-element list whose single pair maps the tag marker to a color style built
        // from the current theme's yellow.
        List list = CollectionsKt.listOf(TuplesKt.to(new ContentMarker.TagMarker("sankacolor"), new UiStyle.ColorFullUiStyle(ColorSchemeKt.getYellow(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)), null)));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return list;
    }
}
