package app.text.style;

import androidx.compose.ui.text.font.a0_2;
import androidx.compose.ui.text.font.l_2;
import androidx.compose.ui.text.font.m_2;
import androidx.compose.ui.text.font.q_2;
import androidx.compose.ui.text.font.w_2;
import androidx.compose.ui.text.font.z_2;
import androidx.compose.ui.text.s0_2;
import fonts.FontResources;
import unit.TextUnits;

/**
 * Styles are named by size in sp, then two letters: the first names the a0_2.b accessor, the
 * second the w_2.b accessor. "Cached" styles share the fontFamily built once below. The others
 * call variableFontFamily() on every call.
 */
public abstract class TextStyles {
   private static final l_2 fontFamily;

   static {
      // Twelve entries: accessors g, d, f, e, b and a of a0_2.b, each once with w_2.b.b() and once
      // with w_2.b.a(), taking the matching fontXb or fontXa resource. The Cached styles only ask
      // for b, e and f with w_2.b.b().
      fontFamily = m_2.b(q_2.d(FontResources.fontGb, a0_2.b.g(), w_2.b.b(), 0, 8, null), q_2.d(FontResources.fontGa, a0_2.b.g(), w_2.b.a(), 0, 8, null), q_2.d(FontResources.fontDb, a0_2.b.d(), w_2.b.b(), 0, 8, null), q_2.d(FontResources.fontDa, a0_2.b.d(), w_2.b.a(), 0, 8, null), q_2.d(FontResources.fontFb, a0_2.b.f(), w_2.b.b(), 0, 8, null), q_2.d(FontResources.fontFa, a0_2.b.f(), w_2.b.a(), 0, 8, null), q_2.d(FontResources.fontEb, a0_2.b.e(), w_2.b.b(), 0, 8, null), q_2.d(FontResources.fontEa, a0_2.b.e(), w_2.b.a(), 0, 8, null), q_2.d(FontResources.fontBb, a0_2.b.b(), w_2.b.b(), 0, 8, null), q_2.d(FontResources.fontBa, a0_2.b.b(), w_2.b.a(), 0, 8, null), q_2.d(FontResources.fontAb, a0_2.b.a(), w_2.b.b(), 0, 8, null), q_2.d(FontResources.fontAa, a0_2.b.a(), w_2.b.a(), 0, 8, null));
   }

   /**
    * 10 sp text on a 12 sp line. Every style passes the same run of defaults and the same trailing
    * constant. Only size, the two accessors, the family and the line height differ.
    */
   public static final s0_2 textStyle10BbCached() {
      return new s0_2(0L, TextUnits.sp(10), a0_2.b.b(), w_2.c(w_2.b.b()), null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(12), null, null, null, 0, 0, null, 16646097, null);
   }

   public static final s0_2 textStyle10EbCached() {
      return new s0_2(0L, TextUnits.sp(10), a0_2.b.e(), w_2.c(w_2.b.b()), null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(12), null, null, null, 0, 0, null, 16646097, null);
   }

   public static final s0_2 textStyle10FbCached() {
      return new s0_2(0L, TextUnits.sp(10), a0_2.b.f(), w_2.c(w_2.b.b()), null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(12), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * 12 sp text on a 16 sp line.
    */
   public static final s0_2 textStyle12BbCached() {
      return new s0_2(0L, TextUnits.sp(12), a0_2.b.b(), w_2.c(w_2.b.b()), null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(16), null, null, null, 0, 0, null, 16646097, null);
   }

   public static final s0_2 textStyle12EbCached() {
      return new s0_2(0L, TextUnits.sp(12), a0_2.b.e(), w_2.c(w_2.b.b()), null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(16), null, null, null, 0, 0, null, 16646097, null);
   }

   public static final s0_2 textStyle12FbCached() {
      return new s0_2(0L, TextUnits.sp(12), a0_2.b.f(), w_2.c(w_2.b.b()), null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(16), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * Largest style: 148 sp on a 164 sp line, giving 16 sp of extra leading.
    */
   public static final s0_2 textStyle148Ba() {
      return new s0_2(0L, TextUnits.sp(148), a0_2.b.b(), w_2.c(w_2.b.a()), null, variableFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(164), null, null, null, 0, 0, null, 16646097, null);
   }

   public static final s0_2 textStyle148Ea() {
      return new s0_2(0L, TextUnits.sp(148), a0_2.b.e(), w_2.c(w_2.b.a()), null, variableFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(164), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * Variable-font 14 sp styles use a 16 sp line, while the Cached 14 sp styles use 20 sp.
    */
   public static final s0_2 textStyle14Ba() {
      return new s0_2(0L, TextUnits.sp(14), a0_2.b.b(), w_2.c(w_2.b.a()), null, variableFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(16), null, null, null, 0, 0, null, 16646097, null);
   }

   public static final s0_2 textStyle14Bb() {
      return new s0_2(0L, TextUnits.sp(14), a0_2.b.b(), w_2.c(w_2.b.b()), null, variableFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(16), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * 14 sp on a 20 sp line, 6 sp more than the size.
    */
   public static final s0_2 textStyle14BbCached() {
      return new s0_2(0L, TextUnits.sp(14), a0_2.b.b(), w_2.c(w_2.b.b()), null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(20), null, null, null, 0, 0, null, 16646097, null);
   }

   public static final s0_2 textStyle14Ca() {
      return new s0_2(0L, TextUnits.sp(14), a0_2.b.c(), w_2.c(w_2.b.a()), null, variableFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(16), null, null, null, 0, 0, null, 16646097, null);
   }

   public static final s0_2 textStyle14Ea() {
      return new s0_2(0L, TextUnits.sp(14), a0_2.b.e(), w_2.c(w_2.b.a()), null, variableFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(16), null, null, null, 0, 0, null, 16646097, null);
   }

   public static final s0_2 textStyle14EbCached() {
      return new s0_2(0L, TextUnits.sp(14), a0_2.b.e(), w_2.c(w_2.b.b()), null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(20), null, null, null, 0, 0, null, 16646097, null);
   }

   public static final s0_2 textStyle14FbCached() {
      return new s0_2(0L, TextUnits.sp(14), a0_2.b.f(), w_2.c(w_2.b.b()), null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(20), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * 16 sp on an 18 sp line for the variable font. The Cached 16 sp styles below use 20 sp.
    */
   public static final s0_2 textStyle16Ba() {
      return new s0_2(0L, TextUnits.sp(16), a0_2.b.b(), w_2.c(w_2.b.a()), null, variableFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(18), null, null, null, 0, 0, null, 16646097, null);
   }

   public static final s0_2 textStyle16BbCached() {
      return new s0_2(0L, TextUnits.sp(16), a0_2.b.b(), w_2.c(w_2.b.b()), null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(20), null, null, null, 0, 0, null, 16646097, null);
   }

   public static final s0_2 textStyle16Ca() {
      return new s0_2(0L, TextUnits.sp(16), a0_2.b.c(), w_2.c(w_2.b.a()), null, variableFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(18), null, null, null, 0, 0, null, 16646097, null);
   }

   public static final s0_2 textStyle16Ea() {
      return new s0_2(0L, TextUnits.sp(16), a0_2.b.e(), w_2.c(w_2.b.a()), null, variableFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(18), null, null, null, 0, 0, null, 16646097, null);
   }

   public static final s0_2 textStyle16EbCached() {
      return new s0_2(0L, TextUnits.sp(16), a0_2.b.e(), w_2.c(w_2.b.b()), null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(20), null, null, null, 0, 0, null, 16646097, null);
   }

   public static final s0_2 textStyle16FbCached() {
      return new s0_2(0L, TextUnits.sp(16), a0_2.b.f(), w_2.c(w_2.b.b()), null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(20), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * 18 sp on 20 sp, the same line height as the Cached 14 and 16 sp styles.
    */
   public static final s0_2 textStyle18BbCached() {
      return new s0_2(0L, TextUnits.sp(18), a0_2.b.b(), w_2.c(w_2.b.b()), null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(20), null, null, null, 0, 0, null, 16646097, null);
   }

   public static final s0_2 textStyle18EbCached() {
      return new s0_2(0L, TextUnits.sp(18), a0_2.b.e(), w_2.c(w_2.b.b()), null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(20), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * 20 sp on a 24 sp line.
    */
   public static final s0_2 textStyle20BbCached() {
      return new s0_2(0L, TextUnits.sp(20), a0_2.b.b(), w_2.c(w_2.b.b()), null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(24), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * 22 sp on a 28 sp line in both families.
    */
   public static final s0_2 textStyle22Ba() {
      return new s0_2(0L, TextUnits.sp(22), a0_2.b.b(), w_2.c(w_2.b.a()), null, variableFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(28), null, null, null, 0, 0, null, 16646097, null);
   }

   public static final s0_2 textStyle22Bb() {
      return new s0_2(0L, TextUnits.sp(22), a0_2.b.b(), w_2.c(w_2.b.b()), null, variableFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(28), null, null, null, 0, 0, null, 16646097, null);
   }

   public static final s0_2 textStyle22BbCached() {
      return new s0_2(0L, TextUnits.sp(22), a0_2.b.b(), w_2.c(w_2.b.b()), null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(28), null, null, null, 0, 0, null, 16646097, null);
   }

   public static final s0_2 textStyle22Ca() {
      return new s0_2(0L, TextUnits.sp(22), a0_2.b.c(), w_2.c(w_2.b.a()), null, variableFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(28), null, null, null, 0, 0, null, 16646097, null);
   }

   public static final s0_2 textStyle22Ea() {
      return new s0_2(0L, TextUnits.sp(22), a0_2.b.e(), w_2.c(w_2.b.a()), null, variableFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(28), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * 28 sp on a 32 sp line.
    */
   public static final s0_2 textStyle28Ba() {
      return new s0_2(0L, TextUnits.sp(28), a0_2.b.b(), w_2.c(w_2.b.a()), null, variableFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(32), null, null, null, 0, 0, null, 16646097, null);
   }

   public static final s0_2 textStyle28Ca() {
      return new s0_2(0L, TextUnits.sp(28), a0_2.b.c(), w_2.c(w_2.b.a()), null, variableFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(32), null, null, null, 0, 0, null, 16646097, null);
   }

   public static final s0_2 textStyle28Ea() {
      return new s0_2(0L, TextUnits.sp(28), a0_2.b.e(), w_2.c(w_2.b.a()), null, variableFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(32), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * Line height equals the size here: 32 sp on 32 sp, with no extra leading.
    */
   public static final s0_2 textStyle32Ca() {
      return new s0_2(0L, TextUnits.sp(32), a0_2.b.c(), w_2.c(w_2.b.a()), null, variableFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(32), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * 36 sp on a 40 sp line.
    */
   public static final s0_2 textStyle36Ba() {
      return new s0_2(0L, TextUnits.sp(36), a0_2.b.b(), w_2.c(w_2.b.a()), null, variableFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(40), null, null, null, 0, 0, null, 16646097, null);
   }

   public static final s0_2 textStyle36Bb() {
      return new s0_2(0L, TextUnits.sp(36), a0_2.b.b(), w_2.c(w_2.b.b()), null, variableFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(40), null, null, null, 0, 0, null, 16646097, null);
   }

   public static final s0_2 textStyle36Ea() {
      return new s0_2(0L, TextUnits.sp(36), a0_2.b.e(), w_2.c(w_2.b.a()), null, variableFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(40), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * 46 sp on a 50 sp line.
    */
   public static final s0_2 textStyle46Ba() {
      return new s0_2(0L, TextUnits.sp(46), a0_2.b.b(), w_2.c(w_2.b.a()), null, variableFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(50), null, null, null, 0, 0, null, 16646097, null);
   }

   public static final s0_2 textStyle46Bb() {
      return new s0_2(0L, TextUnits.sp(46), a0_2.b.b(), w_2.c(w_2.b.b()), null, variableFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(50), null, null, null, 0, 0, null, 16646097, null);
   }

   public static final s0_2 textStyle46Ca() {
      return new s0_2(0L, TextUnits.sp(46), a0_2.b.c(), w_2.c(w_2.b.a()), null, variableFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(50), null, null, null, 0, 0, null, 16646097, null);
   }

   public static final s0_2 textStyle46Ea() {
      return new s0_2(0L, TextUnits.sp(46), a0_2.b.e(), w_2.c(w_2.b.a()), null, variableFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(50), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * 64 sp on a 72 sp line.
    */
   public static final s0_2 textStyle64Ba() {
      return new s0_2(0L, TextUnits.sp(64), a0_2.b.b(), w_2.c(w_2.b.a()), null, variableFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(72), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * 106 sp on a 118 sp line.
    */
   public static final s0_2 textStyle106Ba() {
      return new s0_2(0L, TextUnits.sp(106), a0_2.b.b(), w_2.c(w_2.b.a()), null, variableFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(118), null, null, null, 0, 0, null, 16646097, null);
   }

   public static final s0_2 textStyle106Bb() {
      return new s0_2(0L, TextUnits.sp(106), a0_2.b.b(), w_2.c(w_2.b.b()), null, variableFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(118), null, null, null, 0, 0, null, 16646097, null);
   }

   /**
    * Four entries, all from FontResources.variableFont, told apart by accessor pair: e/a, b/b, b/a
    * and c/a. These are exactly the pairs the non-Cached styles request (Ea, Bb, Ba, Ca). Each
    * entry carries three settings, and only the b/b entry passes 0 to both d and "wdth".
    */
   public static final l_2 variableFontFamily() {
      return m_2.b(q_2.b(FontResources.variableFont, a0_2.b.e(), w_2.b.a(), 0, new z_2.d_2(new z_2.a_2[]{z_2.a.e(a0_2.b.i().y()), z_2.a.d(90.0F), z_2.a.a("wdth", 400.0F)}), 8, null), q_2.b(FontResources.variableFont, a0_2.b.b(), w_2.b.b(), 0, new z_2.d_2(new z_2.a_2[]{z_2.a.e(a0_2.b.k().y()), z_2.a.d(0.0F), z_2.a.a("wdth", 0.0F)}), 8, null), q_2.b(FontResources.variableFont, a0_2.b.b(), w_2.b.a(), 0, new z_2.d_2(new z_2.a_2[]{z_2.a.e(a0_2.b.k().y()), z_2.a.d(90.0F), z_2.a.a("wdth", 0.0F)}), 8, null), q_2.b(FontResources.variableFont, a0_2.b.c(), w_2.b.a(), 0, new z_2.d_2(new z_2.a_2[]{z_2.a.e(a0_2.b.l().y()), z_2.a.d(90.0F), z_2.a.a("wdth", 400.0F)}), 8, null));
   }
}
