/*
 * Builds Compose TextStyle values for a fixed set of text sizes. Every method returns a new
 * TextStyle with its font size, line height, weight, style and family, the sizes in sp. Cached
 * methods point at the static twelve-resource family built at class load. The rest call
 * variableFontFamily(), which wraps one variable font resource in four entries whose variation
 * settings supply weight, slant and width. The requested weight and style select the family entry,
 * and each method asks for a pair that its family declares.
 */
package app.text.style;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontKt;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontVariation;
import androidx.compose.ui.text.TextStyle;
import fonts.FontResources;
import unit.TextUnits;

/**
 * Styles are named by size in sp, then two letters: the first names the FontWeight.Companion accessor, the
 * second the FontStyle.Companion accessor. "Cached" styles share the fontFamily built once below. The others
 * call variableFontFamily() on every call.
 */
public abstract class TextStyles {
   /**
    * Built once when the class loads, so every Cached style refers to this same FontFamily object
    * and no call rebuilds it.
    */
   private static final FontFamily fontFamily;

   static {
      // Twelve entries: accessors g, d, f, e, b and a of FontWeight.Companion, each once with FontStyle.Companion.getNormal-_-LCdwA() and once
      // with FontStyle.Companion.getItalic-_-LCdwA(), taking the matching fontXb or fontXa resource. The Cached styles only ask
      // for b, e and f with FontStyle.Companion.getNormal-_-LCdwA().
      fontFamily = FontFamilyKt.FontFamily(FontKt.Font-YpTlLL0$default(FontResources.fontGb, FontWeight.Companion.getExtraBold(), FontStyle.Companion.getNormal-_-LCdwA(), 0, 8, null), FontKt.Font-YpTlLL0$default(FontResources.fontGa, FontWeight.Companion.getExtraBold(), FontStyle.Companion.getItalic-_-LCdwA(), 0, 8, null), FontKt.Font-YpTlLL0$default(FontResources.fontDb, FontWeight.Companion.getMedium(), FontStyle.Companion.getNormal-_-LCdwA(), 0, 8, null), FontKt.Font-YpTlLL0$default(FontResources.fontDa, FontWeight.Companion.getMedium(), FontStyle.Companion.getItalic-_-LCdwA(), 0, 8, null), FontKt.Font-YpTlLL0$default(FontResources.fontFb, FontWeight.Companion.getSemiBold(), FontStyle.Companion.getNormal-_-LCdwA(), 0, 8, null), FontKt.Font-YpTlLL0$default(FontResources.fontFa, FontWeight.Companion.getSemiBold(), FontStyle.Companion.getItalic-_-LCdwA(), 0, 8, null), FontKt.Font-YpTlLL0$default(FontResources.fontEb, FontWeight.Companion.getNormal(), FontStyle.Companion.getNormal-_-LCdwA(), 0, 8, null), FontKt.Font-YpTlLL0$default(FontResources.fontEa, FontWeight.Companion.getNormal(), FontStyle.Companion.getItalic-_-LCdwA(), 0, 8, null), FontKt.Font-YpTlLL0$default(FontResources.fontBb, FontWeight.Companion.getBold(), FontStyle.Companion.getNormal-_-LCdwA(), 0, 8, null), FontKt.Font-YpTlLL0$default(FontResources.fontBa, FontWeight.Companion.getBold(), FontStyle.Companion.getItalic-_-LCdwA(), 0, 8, null), FontKt.Font-YpTlLL0$default(FontResources.fontAb, FontWeight.Companion.getLight(), FontStyle.Companion.getNormal-_-LCdwA(), 0, 8, null), FontKt.Font-YpTlLL0$default(FontResources.fontAa, FontWeight.Companion.getLight(), FontStyle.Companion.getItalic-_-LCdwA(), 0, 8, null));
   }

   /**
    * 10sp Bold upright on a 12sp line, leaving 2sp of leading; the shared family resolves it to
    * the fontBb entry, declared Bold and normal.
    */
   public static final TextStyle textStyle10BbCached() {
      return new TextStyle(0L, TextUnits.sp(10), FontWeight.Companion.getBold(), FontStyle.box-impl(FontStyle.Companion.getNormal-_-LCdwA()), null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(12), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * Same 10sp size and 12sp line as its Bold sibling, but FontWeight Normal selects the fontEb
    * entry instead.
    */
   public static final TextStyle textStyle10EbCached() {
      return new TextStyle(0L, TextUnits.sp(10), FontWeight.Companion.getNormal(), FontStyle.box-impl(FontStyle.Companion.getNormal-_-LCdwA()), null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(12), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * SemiBold at 10sp on a 12sp line; in the shared family that weight with normal style matches
    * only the fontFb entry.
    */
   public static final TextStyle textStyle10FbCached() {
      return new TextStyle(0L, TextUnits.sp(10), FontWeight.Companion.getSemiBold(), FontStyle.box-impl(FontStyle.Companion.getNormal-_-LCdwA()), null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(12), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * At 12sp the line height steps to 16sp, a 4sp gap, twice the 2sp gap of the 10sp styles; Bold
    * picks fontBb.
    */
   public static final TextStyle textStyle12BbCached() {
      return new TextStyle(0L, TextUnits.sp(12), FontWeight.Companion.getBold(), FontStyle.box-impl(FontStyle.Companion.getNormal-_-LCdwA()), null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(16), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * 12sp over 16sp with Normal weight, so the text is drawn from fontEb of the shared family.
    */
   public static final TextStyle textStyle12EbCached() {
      return new TextStyle(0L, TextUnits.sp(12), FontWeight.Companion.getNormal(), FontStyle.box-impl(FontStyle.Companion.getNormal-_-LCdwA()), null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(16), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * 12sp over 16sp in SemiBold, drawn from fontFb; the three 12sp Cached styles differ only in
    * weight.
    */
   public static final TextStyle textStyle12FbCached() {
      return new TextStyle(0L, TextUnits.sp(12), FontWeight.Companion.getSemiBold(), FontStyle.box-impl(FontStyle.Companion.getNormal-_-LCdwA()), null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(16), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * Largest size here: 148sp on a 164sp line, Bold italic, matched to the third variable entry
    * with weight 700, slant 90 and wdth 0.
    */
   public static final TextStyle textStyle148Ba() {
      return new TextStyle(0L, TextUnits.sp(148), FontWeight.Companion.getBold(), FontStyle.box-impl(FontStyle.Companion.getItalic-_-LCdwA()), null, variableFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(164), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * 148sp over 164sp in Normal italic, which selects the first variable entry with weight 400,
    * slant 90 and wdth 400.
    */
   public static final TextStyle textStyle148Ea() {
      return new TextStyle(0L, TextUnits.sp(148), FontWeight.Companion.getNormal(), FontStyle.box-impl(FontStyle.Companion.getItalic-_-LCdwA()), null, variableFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(164), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * 14sp Bold italic on a 16sp line; the non-Cached 14sp styles all keep this 2sp gap, unlike the
    * 20sp line of the Cached 14sp ones.
    */
   public static final TextStyle textStyle14Ba() {
      return new TextStyle(0L, TextUnits.sp(14), FontWeight.Companion.getBold(), FontStyle.box-impl(FontStyle.Companion.getItalic-_-LCdwA()), null, variableFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(16), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * Same weight, style and size as textStyle14BbCached, but drawn from the variable font with a
    * 16sp line rather than 20sp.
    */
   public static final TextStyle textStyle14Bb() {
      return new TextStyle(0L, TextUnits.sp(14), FontWeight.Companion.getBold(), FontStyle.box-impl(FontStyle.Companion.getNormal-_-LCdwA()), null, variableFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(16), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * Cached counterpart of textStyle14Bb: the fontBb resource and a 20sp line height, 4sp taller
    * than the variable version.
    */
   public static final TextStyle textStyle14BbCached() {
      return new TextStyle(0L, TextUnits.sp(14), FontWeight.Companion.getBold(), FontStyle.box-impl(FontStyle.Companion.getNormal-_-LCdwA()), null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(20), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * Black italic at 14sp over 16sp; the shared family has no Black entry, so every C style here
    * uses variableFontFamily().
    */
   public static final TextStyle textStyle14Ca() {
      return new TextStyle(0L, TextUnits.sp(14), FontWeight.Companion.getBlack(), FontStyle.box-impl(FontStyle.Companion.getItalic-_-LCdwA()), null, variableFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(16), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * Normal italic 14sp over 16sp, resolved to the first variable entry, whose weight setting is
    * W400's 400.
    */
   public static final TextStyle textStyle14Ea() {
      return new TextStyle(0L, TextUnits.sp(14), FontWeight.Companion.getNormal(), FontStyle.box-impl(FontStyle.Companion.getItalic-_-LCdwA()), null, variableFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(16), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * 14sp Normal upright on a 20sp line from fontEb; the variable family has no upright Normal
    * entry, so this pairing exists only as a Cached style.
    */
   public static final TextStyle textStyle14EbCached() {
      return new TextStyle(0L, TextUnits.sp(14), FontWeight.Companion.getNormal(), FontStyle.box-impl(FontStyle.Companion.getNormal-_-LCdwA()), null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(20), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * 14sp SemiBold over 20sp from fontFb; only Cached styles request SemiBold, as the variable
    * family has no such entry.
    */
   public static final TextStyle textStyle14FbCached() {
      return new TextStyle(0L, TextUnits.sp(14), FontWeight.Companion.getSemiBold(), FontStyle.box-impl(FontStyle.Companion.getNormal-_-LCdwA()), null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(20), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * 16sp Bold italic with an 18sp line; the non-Cached 16sp styles use 18sp while the Cached 16sp
    * styles use 20sp.
    */
   public static final TextStyle textStyle16Ba() {
      return new TextStyle(0L, TextUnits.sp(16), FontWeight.Companion.getBold(), FontStyle.box-impl(FontStyle.Companion.getItalic-_-LCdwA()), null, variableFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(18), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * 16sp Bold upright over 20sp, leaving 4sp of leading, resolved to fontBb.
    */
   public static final TextStyle textStyle16BbCached() {
      return new TextStyle(0L, TextUnits.sp(16), FontWeight.Companion.getBold(), FontStyle.box-impl(FontStyle.Companion.getNormal-_-LCdwA()), null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(20), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * Black italic 16sp over 18sp, matched to the fourth variable entry with weight 900, slant 90
    * and wdth 400.
    */
   public static final TextStyle textStyle16Ca() {
      return new TextStyle(0L, TextUnits.sp(16), FontWeight.Companion.getBlack(), FontStyle.box-impl(FontStyle.Companion.getItalic-_-LCdwA()), null, variableFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(18), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * Normal italic 16sp over 18sp; calling it twice builds two separate FontFamily objects through
    * variableFontFamily().
    */
   public static final TextStyle textStyle16Ea() {
      return new TextStyle(0L, TextUnits.sp(16), FontWeight.Companion.getNormal(), FontStyle.box-impl(FontStyle.Companion.getItalic-_-LCdwA()), null, variableFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(18), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * 16sp Normal upright over 20sp from fontEb; repeated calls reuse the one static family and
    * allocate only a new TextStyle.
    */
   public static final TextStyle textStyle16EbCached() {
      return new TextStyle(0L, TextUnits.sp(16), FontWeight.Companion.getNormal(), FontStyle.box-impl(FontStyle.Companion.getNormal-_-LCdwA()), null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(20), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * 16sp SemiBold upright over 20sp, drawn from fontFb of the shared family.
    */
   public static final TextStyle textStyle16FbCached() {
      return new TextStyle(0L, TextUnits.sp(16), FontWeight.Companion.getSemiBold(), FontStyle.box-impl(FontStyle.Companion.getNormal-_-LCdwA()), null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(20), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * 18sp Bold upright with a 20sp line, only 2sp of leading against 4sp at 16sp.
    */
   public static final TextStyle textStyle18BbCached() {
      return new TextStyle(0L, TextUnits.sp(18), FontWeight.Companion.getBold(), FontStyle.box-impl(FontStyle.Companion.getNormal-_-LCdwA()), null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(20), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * 18sp Normal upright over 20sp from fontEb; 18sp appears only among the Cached styles.
    */
   public static final TextStyle textStyle18EbCached() {
      return new TextStyle(0L, TextUnits.sp(18), FontWeight.Companion.getNormal(), FontStyle.box-impl(FontStyle.Companion.getNormal-_-LCdwA()), null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(20), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * 20sp Bold upright over 24sp from fontBb, the only style at 20sp.
    */
   public static final TextStyle textStyle20BbCached() {
      return new TextStyle(0L, TextUnits.sp(20), FontWeight.Companion.getBold(), FontStyle.box-impl(FontStyle.Companion.getNormal-_-LCdwA()), null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(24), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * 22sp Bold italic over 28sp, resolved to the variable Bold italic entry with weight 700 and
    * slant 90.
    */
   public static final TextStyle textStyle22Ba() {
      return new TextStyle(0L, TextUnits.sp(22), FontWeight.Companion.getBold(), FontStyle.box-impl(FontStyle.Companion.getItalic-_-LCdwA()), null, variableFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(28), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * 22sp Bold upright over 28sp from the variable font; same size and line as
    * textStyle22BbCached, differing only in family.
    */
   public static final TextStyle textStyle22Bb() {
      return new TextStyle(0L, TextUnits.sp(22), FontWeight.Companion.getBold(), FontStyle.box-impl(FontStyle.Companion.getNormal-_-LCdwA()), null, variableFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(28), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * The largest Cached style, 22sp over 28sp, Bold upright from fontBb.
    */
   public static final TextStyle textStyle22BbCached() {
      return new TextStyle(0L, TextUnits.sp(22), FontWeight.Companion.getBold(), FontStyle.box-impl(FontStyle.Companion.getNormal-_-LCdwA()), null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(28), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * 22sp Black italic over 28sp; every 22sp style uses this same 28sp line, a 6sp gap.
    */
   public static final TextStyle textStyle22Ca() {
      return new TextStyle(0L, TextUnits.sp(22), FontWeight.Companion.getBlack(), FontStyle.box-impl(FontStyle.Companion.getItalic-_-LCdwA()), null, variableFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(28), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * 22sp Normal italic over 28sp, drawn from the first variable entry.
    */
   public static final TextStyle textStyle22Ea() {
      return new TextStyle(0L, TextUnits.sp(22), FontWeight.Companion.getNormal(), FontStyle.box-impl(FontStyle.Companion.getItalic-_-LCdwA()), null, variableFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(28), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * 28sp Bold italic on a 32sp line, giving 4sp of leading.
    */
   public static final TextStyle textStyle28Ba() {
      return new TextStyle(0L, TextUnits.sp(28), FontWeight.Companion.getBold(), FontStyle.box-impl(FontStyle.Companion.getItalic-_-LCdwA()), null, variableFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(32), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * 28sp Black italic over 32sp, using the variable entry that sets weight 900.
    */
   public static final TextStyle textStyle28Ca() {
      return new TextStyle(0L, TextUnits.sp(28), FontWeight.Companion.getBlack(), FontStyle.box-impl(FontStyle.Companion.getItalic-_-LCdwA()), null, variableFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(32), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * 28sp Normal italic over 32sp, using the variable entry that sets weight 400 and wdth 400.
    */
   public static final TextStyle textStyle28Ea() {
      return new TextStyle(0L, TextUnits.sp(28), FontWeight.Companion.getNormal(), FontStyle.box-impl(FontStyle.Companion.getItalic-_-LCdwA()), null, variableFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(32), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * Line height 32sp equals the 32sp font size, the only style here without extra leading; Black
    * italic from the variable family.
    */
   public static final TextStyle textStyle32Ca() {
      return new TextStyle(0L, TextUnits.sp(32), FontWeight.Companion.getBlack(), FontStyle.box-impl(FontStyle.Companion.getItalic-_-LCdwA()), null, variableFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(32), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * 36sp Bold italic over 40sp from the variable Bold italic entry.
    */
   public static final TextStyle textStyle36Ba() {
      return new TextStyle(0L, TextUnits.sp(36), FontWeight.Companion.getBold(), FontStyle.box-impl(FontStyle.Companion.getItalic-_-LCdwA()), null, variableFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(40), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * 36sp Bold upright over 40sp; with no Cached 36sp style, upright Bold at this size comes only
    * from the variable font.
    */
   public static final TextStyle textStyle36Bb() {
      return new TextStyle(0L, TextUnits.sp(36), FontWeight.Companion.getBold(), FontStyle.box-impl(FontStyle.Companion.getNormal-_-LCdwA()), null, variableFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(40), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * 36sp Normal italic over 40sp, from the first variable entry.
    */
   public static final TextStyle textStyle36Ea() {
      return new TextStyle(0L, TextUnits.sp(36), FontWeight.Companion.getNormal(), FontStyle.box-impl(FontStyle.Companion.getItalic-_-LCdwA()), null, variableFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(40), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * 46sp Bold italic on a 50sp line; each 46sp style keeps this same 4sp gap.
    */
   public static final TextStyle textStyle46Ba() {
      return new TextStyle(0L, TextUnits.sp(46), FontWeight.Companion.getBold(), FontStyle.box-impl(FontStyle.Companion.getItalic-_-LCdwA()), null, variableFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(50), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * 46sp Bold upright over 50sp, drawn from the second variable entry.
    */
   public static final TextStyle textStyle46Bb() {
      return new TextStyle(0L, TextUnits.sp(46), FontWeight.Companion.getBold(), FontStyle.box-impl(FontStyle.Companion.getNormal-_-LCdwA()), null, variableFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(50), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * 46sp Black italic over 50sp, matched to the fourth variable entry.
    */
   public static final TextStyle textStyle46Ca() {
      return new TextStyle(0L, TextUnits.sp(46), FontWeight.Companion.getBlack(), FontStyle.box-impl(FontStyle.Companion.getItalic-_-LCdwA()), null, variableFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(50), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * 46sp Normal italic over 50sp, matched to the first variable entry.
    */
   public static final TextStyle textStyle46Ea() {
      return new TextStyle(0L, TextUnits.sp(46), FontWeight.Companion.getNormal(), FontStyle.box-impl(FontStyle.Companion.getItalic-_-LCdwA()), null, variableFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(50), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * 64sp Bold italic on a 72sp line, an 8sp gap, and the only 64sp style.
    */
   public static final TextStyle textStyle64Ba() {
      return new TextStyle(0L, TextUnits.sp(64), FontWeight.Companion.getBold(), FontStyle.box-impl(FontStyle.Companion.getItalic-_-LCdwA()), null, variableFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(72), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * 106sp Bold italic over 118sp, a 12sp gap; only Bold styles exist at this size.
    */
   public static final TextStyle textStyle106Ba() {
      return new TextStyle(0L, TextUnits.sp(106), FontWeight.Companion.getBold(), FontStyle.box-impl(FontStyle.Companion.getItalic-_-LCdwA()), null, variableFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(118), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * 106sp Bold upright over 118sp, the upright twin of textStyle106Ba, both built from
    * variableFontFamily().
    */
   public static final TextStyle textStyle106Bb() {
      return new TextStyle(0L, TextUnits.sp(106), FontWeight.Companion.getBold(), FontStyle.box-impl(FontStyle.Companion.getNormal-_-LCdwA()), null, variableFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(118), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * Four entries, all from FontResources.variableFont, told apart by accessor pair: e/a, b/b, b/a
    * and c/a. These are exactly the pairs the non-Cached styles request (Ea, Bb, Ba, Ca). Each
    * entry carries three settings, and only the b/b entry passes 0 to both slant and "wdth".
    */
   public static final FontFamily variableFontFamily() {
      // Weight settings come from FontWeight W400, W700 and W900, whose weights are 400, 700 and
      // 900, matching each entry's declared Normal, Bold or Black weight. For example, a Black
      // italic request finds the fourth entry with weight 900, slant 90 and wdth 400. Italic
      // entries all pass slant 90, and wdth is 400 for the Normal and Black entries and 0 for both
      // Bold ones.
      return FontFamilyKt.FontFamily(FontKt.Font-F3nL8kk$default(FontResources.variableFont, FontWeight.Companion.getNormal(), FontStyle.Companion.getItalic-_-LCdwA(), 0, new FontVariation.Settings(new FontVariation.Setting[]{FontVariation.INSTANCE.weight(FontWeight.Companion.getW400().getWeight()), FontVariation.INSTANCE.slant(90.0F), FontVariation.INSTANCE.Setting("wdth", 400.0F)}), 8, null), FontKt.Font-F3nL8kk$default(FontResources.variableFont, FontWeight.Companion.getBold(), FontStyle.Companion.getNormal-_-LCdwA(), 0, new FontVariation.Settings(new FontVariation.Setting[]{FontVariation.INSTANCE.weight(FontWeight.Companion.getW700().getWeight()), FontVariation.INSTANCE.slant(0.0F), FontVariation.INSTANCE.Setting("wdth", 0.0F)}), 8, null), FontKt.Font-F3nL8kk$default(FontResources.variableFont, FontWeight.Companion.getBold(), FontStyle.Companion.getItalic-_-LCdwA(), 0, new FontVariation.Settings(new FontVariation.Setting[]{FontVariation.INSTANCE.weight(FontWeight.Companion.getW700().getWeight()), FontVariation.INSTANCE.slant(90.0F), FontVariation.INSTANCE.Setting("wdth", 0.0F)}), 8, null), FontKt.Font-F3nL8kk$default(FontResources.variableFont, FontWeight.Companion.getBlack(), FontStyle.Companion.getItalic-_-LCdwA(), 0, new FontVariation.Settings(new FontVariation.Setting[]{FontVariation.INSTANCE.weight(FontWeight.Companion.getW900().getWeight()), FontVariation.INSTANCE.slant(90.0F), FontVariation.INSTANCE.Setting("wdth", 400.0F)}), 8, null));
   }
}
