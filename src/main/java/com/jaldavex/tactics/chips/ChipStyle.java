/*
 * Supplies the colours a chip draws with, for two styles, and returns each as a packed Compose
 * colour long. Every value is read from the current MaterialTheme colour set through a ColorTokens
 * function. Background, pressed background, content and border colours are the same for both
 * styles; only the three selected-state getters switch on the style. Every getter hands its
 * Composer to MaterialTheme.getColors, so it must run inside composition. Each getter brackets its
 * work with Compose trace start and end events, but only while a trace is in progress.
 */
package com.jaldavex.tactics.chips;

import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.text.style.ColorTokens;
import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ChipStyle {
   DEFAULT,
   BRANDED;

   /**
    * Holds the constants in declaration order as an EnumEntries list, built once when the class
    * loads.
    */
   private static final EnumEntries<ChipStyle> entries = EnumEntriesKt.enumEntries(values());

   /**
    * Returns the same token for DEFAULT and BRANDED; $changed reaches only the trace event and has
    * no effect on the colour.
    */
   public final long getBackgroundColor(Composer $composer, int $changed) {
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-1854753479, $changed, -1, "com.jaldavex.tactics.chips.ChipStyle.<get-backgroundColor> (ChipStyle.kt:28)");
      }

      long color = ColorTokens.themeColor076(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      return color;
   }

   public final long getBackgroundSelectedColor(Composer $composer, int $changed) {
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(2061414275, $changed, -1, "com.jaldavex.tactics.chips.ChipStyle.<get-backgroundSelectedColor> (ChipStyle.kt:33)");
      }

      long color;
      // Keyed on ordinal, so DEFAULT is 0 and BRANDED is 1, and reordering the constants would
      // swap their colours. For example, BRANDED reaches case 1 and returns themeColor056.
      switch (ordinal()) {
         case 0:
            // Each branch reads the theme inside its own replaceable group, so the composer sees a
            // distinct, balanced group for whichever style is taken.
            $composer.startReplaceableGroup(1599238897);
            color = ColorTokens.themeColor084(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
            $composer.endReplaceableGroup();
            break;
         case 1:
            $composer.startReplaceableGroup(1599238956);
            color = ColorTokens.themeColor056(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
            $composer.endReplaceableGroup();
            break;
         // Unreachable with two constants. A constant added without a case lands here, and it
         // still opens and closes a group so the composer stays balanced before the exception.
         default:
            $composer.startReplaceableGroup(1599237714);
            $composer.endReplaceableGroup();
            throw new NoWhenBranchMatchedException();
      }

      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      return color;
   }

   /**
    * The pressed background does not depend on style, unlike the selected pressed colour below.
    */
   public final long getBackgroundPressedColor(Composer $composer, int $changed) {
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-115257445, $changed, -1, "com.jaldavex.tactics.chips.ChipStyle.<get-backgroundPressedColor> (ChipStyle.kt:41)");
      }

      long color = ColorTokens.themeColor080(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      return color;
   }

   public final long getBackgroundSelectedPressedColor(Composer $composer, int $changed) {
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-750255813, $changed, -1, "com.jaldavex.tactics.chips.ChipStyle.<get-backgroundSelectedPressedColor> (ChipStyle.kt:46)");
      }

      long color;
      // DEFAULT gives themeColor088 and BRANDED gives themeColor159, following the same ordinal
      // and group pattern as the selected background.
      switch (ordinal()) {
         case 0:
            $composer.startReplaceableGroup(-1413980701);
            color = ColorTokens.themeColor088(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
            $composer.endReplaceableGroup();
            break;
         case 1:
            $composer.startReplaceableGroup(-1413980635);
            color = ColorTokens.themeColor159(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
            $composer.endReplaceableGroup();
            break;
         default:
            $composer.startReplaceableGroup(-1413982284);
            $composer.endReplaceableGroup();
            throw new NoWhenBranchMatchedException();
      }

      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      return color;
   }

   /**
    * Uses themeColor121, the same token as InputFieldState's default text colour, so both
    * components change together if that token changes.
    */
   public final long getContentColor(Composer $composer, int $changed) {
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-710915653, $changed, -1, "com.jaldavex.tactics.chips.ChipStyle.<get-contentColor> (ChipStyle.kt:54)");
      }

      long color = ColorTokens.themeColor121(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      return color;
   }

   public final long getContentSelectedColor(Composer $composer, int $changed) {
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(732887771, $changed, -1, "com.jaldavex.tactics.chips.ChipStyle.<get-contentSelectedColor> (ChipStyle.kt:59)");
      }

      long color;
      // DEFAULT uses themeColor126, while BRANDED uses themeColor136, the same token
      // TextAreaType.ALT uses for its character counter.
      switch (ordinal()) {
         case 0:
            $composer.startReplaceableGroup(-706147834);
            color = ColorTokens.themeColor126(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
            $composer.endReplaceableGroup();
            break;
         case 1:
            $composer.startReplaceableGroup(-706147775);
            color = ColorTokens.themeColor136(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
            $composer.endReplaceableGroup();
            break;
         default:
            $composer.startReplaceableGroup(-706149799);
            $composer.endReplaceableGroup();
            throw new NoWhenBranchMatchedException();
      }

      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      return color;
   }

   /**
    * The border colour is the same for both styles; a per-style border would need a switch and
    * groups like the selected getters.
    */
   public final long getBorderColor(Composer $composer, int $changed) {
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(1410197565, $changed, -1, "com.jaldavex.tactics.chips.ChipStyle.<get-borderColor> (ChipStyle.kt:67)");
      }

      long color = ColorTokens.themeColor235(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      return color;
   }
}
