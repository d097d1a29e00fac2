/*
 * Resolves Typeface objects for fonts and caches them at two levels: base faces keyed by family,
 * and styled faces keyed by family and style. getTypeface checks the styled cache first. Otherwise
 * loadTypeface supplies the base face from the family cache, the font's own typeface, or an asset
 * file under fonts/, and applyStyle derives the bold or italic variant. Assets come from the
 * callback's view context, and they are null when the callback is not a View.
 */
package app.lottie;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import delegate.FontAssetDelegate;
import model.Font;
import model.MutablePair;

import utils.Logger;

public class FontAssetManager {
    private final AssetManager assets;
    private String fileExtension = ".ttf";
    // Reused as the lookup key for styled typefaces
    private final MutablePair tempKey = new MutablePair();
    private final Map typefaces = new HashMap();
    private final Map styledTypefaces = new HashMap();

    public FontAssetManager(Drawable.Callback callback, FontAssetDelegate delegate) {
        if (callback instanceof View) {
            Context context = ((View) callback).getContext();
            this.assets = context.getAssets();
        } else {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            this.assets = null;
        }
    }

    /**
     * Maps the style text to Typeface flags: Bold gives 1, Italic 2, both 3 and anything else 0,
     * so "Bold Italic" gives 3. A face whose style already matches is returned as is.
     */
    private Typeface applyStyle(Typeface typeface, String style) {
        int styleFlags;
        boolean italic = style.contains("Italic");
        boolean bold = style.contains("Bold");
        if (italic && bold) {
            styleFlags = 3;
        } else if (italic) {
            styleFlags = 2;
        } else {
            styleFlags = bold ? 1 : 0;
        }
        return typeface.getStyle() == styleFlags ? typeface : Typeface.create(typeface, styleFlags);
    }

    /**
     * The family cache is checked before the font's own typeface. A face supplied by the font is
     * returned without being cached.
     */
    private Typeface loadTypeface(Font font) {
        String family = font.getFamily();
        Typeface typeface = (Typeface) this.typefaces.get(family);
        if (typeface != null) {
            return typeface;
        }
        font.getStyle();
        font.getName();
        if (font.getTypeface() != null) {
            return font.getTypeface();
        }
        // Builds the path from fonts/, the family and the extension, so family Serif with the
        // default extension loads fonts/Serif.ttf.
        typeface = Typeface.createFromAsset(this.assets, "fonts/" + family + this.fileExtension);
        this.typefaces.put(family, typeface);
        return typeface;
    }

    public Typeface getTypeface(Font font) {
        this.tempKey.set(font.getFamily(), font.getStyle());
        Typeface typeface = (Typeface) this.styledTypefaces.get(this.tempKey);
        if (typeface != null) {
            return typeface;
        }
        Typeface applyStyle = applyStyle(loadTypeface(font), font.getStyle());
        this.styledTypefaces.put(this.tempKey, applyStyle);
        return applyStyle;
    }

    public void setDelegate(FontAssetDelegate delegate) {
    }

    /**
     * Affects only later asset loads; families already in the cache keep the faces they were first
     * loaded with.
     */
    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }
}
