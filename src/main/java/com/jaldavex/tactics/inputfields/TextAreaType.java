/*
 * Supplies five colours for a text area in two visual types, DEF and ALT: background, placeholder,
 * character counter, icon and error border. Every getter switches on ordinal and reads a
 * ColorTokens value from the current MaterialTheme colours inside its own per-branch replaceable
 * group. Each getter wraps its work in Compose trace events while tracing runs. Every colour
 * depends on the type, so each getter has its own DEF and ALT case, and all of them must be called
 * during composition.
 */
package com.jaldavex.tactics.inputfields;

import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.text.style.ColorTokens;
import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TextAreaType {
   DEF,
   ALT;

   /**
    * EnumEntries view of the constants in declaration order, built once when the class loads.
    */
   private static final EnumEntries<TextAreaType> entries = EnumEntriesKt.enumEntries(values());

   /**
    * DEF gives themeColor047 and ALT gives themeColor051; $changed reaches only the trace event.
    */
   public final long getBackgroundColor(Composer $composer, int $changed) {
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(1624932709, $changed, -1, "com.jaldavex.tactics.inputfields.TextAreaType.<get-backgroundColor> (TextAreaSpecs.kt:63)");
      }

      long color;
      // Keyed on ordinal, so reordering DEF and ALT would swap every colour in this enum. A new
      // constant needs a case in all five getters, or that getter throws.
      switch (ordinal()) {
         case 0:
            // Each branch opens and closes its own group around the theme read, keeping the
            // composer's group structure distinct for each type.
            $composer.startReplaceableGroup(240127215);
            color = ColorTokens.themeColor047(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
            $composer.endReplaceableGroup();
            break;
         case 1:
            $composer.startReplaceableGroup(240127270);
            color = ColorTokens.themeColor051(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
            $composer.endReplaceableGroup();
            break;
         default:
            // Opens and closes an empty group before throwing, so the group stack stays balanced
            // even on the failure path.
            $composer.startReplaceableGroup(240125144);
            $composer.endReplaceableGroup();
            throw new NoWhenBranchMatchedException();
      }

      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      return color;
   }

   /**
    * DEF uses themeColor146, the same token InputFieldState uses for its placeholder colour; ALT
    * uses themeColor176.
    */
   public final long getPlaceholderColor(Composer $composer, int $changed) {
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(495685731, $changed, -1, "com.jaldavex.tactics.inputfields.TextAreaType.<get-placeholderColor> (TextAreaSpecs.kt:71)");
      }

      long color;
      switch (ordinal()) {
         case 0:
            $composer.startReplaceableGroup(422780592);
            color = ColorTokens.themeColor146(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
            $composer.endReplaceableGroup();
            break;
         case 1:
            $composer.startReplaceableGroup(422780646);
            color = ColorTokens.themeColor176(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
            $composer.endReplaceableGroup();
            break;
         default:
            $composer.startReplaceableGroup(422778287);
            $composer.endReplaceableGroup();
            throw new NoWhenBranchMatchedException();
      }

      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      return color;
   }

   /**
    * DEF shares themeColor121 with TextAreaState's DEFAULT text colour, and ALT shares
    * themeColor136 with the selected content colour of BRANDED chips.
    */
   public final long getCharacterCounterColor(Composer $composer, int $changed) {
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-1597245009, $changed, -1, "com.jaldavex.tactics.inputfields.TextAreaType.<get-characterCounterColor> (TextAreaSpecs.kt:79)");
      }

      long color;
      switch (ordinal()) {
         case 0:
            $composer.startReplaceableGroup(1844845629);
            color = ColorTokens.themeColor121(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
            $composer.endReplaceableGroup();
            break;
         case 1:
            $composer.startReplaceableGroup(1844845681);
            color = ColorTokens.themeColor136(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
            $composer.endReplaceableGroup();
            break;
         default:
            $composer.startReplaceableGroup(1844843091);
            $composer.endReplaceableGroup();
            throw new NoWhenBranchMatchedException();
      }

      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      return color;
   }

   /**
    * DEF uses themeColor160, the token InputFieldState gives a focused DEFAULT field; ALT uses
    * themeColor185.
    */
   public final long getIconColor(Composer $composer, int $changed) {
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(1244937979, $changed, -1, "com.jaldavex.tactics.inputfields.TextAreaType.<get-iconColor> (TextAreaSpecs.kt:87)");
      }

      long color;
      switch (ordinal()) {
         case 0:
            $composer.startReplaceableGroup(2029971321);
            color = ColorTokens.themeColor160(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
            $composer.endReplaceableGroup();
            break;
         case 1:
            $composer.startReplaceableGroup(2029971375);
            color = ColorTokens.themeColor185(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
            $composer.endReplaceableGroup();
            break;
         default:
            $composer.startReplaceableGroup(2029968557);
            $composer.endReplaceableGroup();
            throw new NoWhenBranchMatchedException();
      }

      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      return color;
   }

   /**
    * The error border varies by type, not by state: DEF gives themeColor003 and ALT gives
    * themeColor008, separate from the token TextAreaState.ERROR uses for text.
    */
   public final long getErrorBorderColor(Composer $composer, int $changed) {
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(1510140035, $changed, -1, "com.jaldavex.tactics.inputfields.TextAreaType.<get-errorBorderColor> (TextAreaSpecs.kt:95)");
      }

      long color;
      switch (ordinal()) {
         case 0:
            $composer.startReplaceableGroup(1242483550);
            color = ColorTokens.themeColor003(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
            $composer.endReplaceableGroup();
            break;
         case 1:
            $composer.startReplaceableGroup(1242483602);
            color = ColorTokens.themeColor008(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
            $composer.endReplaceableGroup();
            break;
         default:
            $composer.startReplaceableGroup(1242480558);
            $composer.endReplaceableGroup();
            throw new NoWhenBranchMatchedException();
      }

      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      return color;
   }
}
