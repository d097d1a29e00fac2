/*
 * Picks the colours an input field draws in four states, reading tokens from the current
 * MaterialTheme through ColorTokens during composition. getActiveColor also branches on focus for
 * DEFAULT and VALIDATING. Unlike the chip and text-area getters, each method here wraps its whole
 * body in one outer replaceable group, keyed like its trace event, and nests any per-branch groups
 * inside it. Faded DISABLED colours come from copyWithAlpha, which reaches Color's copy helper by
 * reflection.
 */
package com.jaldavex.tactics.inputfields;

import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import app.text.style.ColorTokens;
import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Per-state colours for an input field. VALIDATING shares every colour with DEFAULT. DISABLED has
 * no token of its own and passes DEFAULT's token through Color.copy with 0.4F.
 */
public enum InputFieldState {
   DEFAULT,
   VALIDATING,
   ERROR,
   DISABLED;

   private static final EnumEntries<InputFieldState> entries = EnumEntriesKt.enumEntries(values());

   /**
    * Focus only matters in the DEFAULT/VALIDATING branch. ERROR returns themeColor120 and DISABLED
    * returns themeColor140 at 0.4F alpha, whether focused or not. For example, VALIDATING returns
    * themeColor160 with focus and themeColor140 without it.
    */
   public final long getActiveColor(boolean $focused, Composer $composer, int $changed) {
      $composer.startReplaceableGroup(843489094);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(843489094, $changed, -1, "com.jaldavex.tactics.inputfields.InputFieldState.activeColor (InputField.kt:636)");
      }

      long color;
      switch (ordinal()) {
         case 0:
         // Ordinals 0 and 1 share one branch, which is how VALIDATING takes DEFAULT's colours;
         // reordering the constants would break this pairing.
         case 1:
            $composer.startReplaceableGroup(-458158623);
            // The focus choice gets its own nested group so the composer can tell the focused and
            // unfocused reads apart between recompositions.
            if ($focused) {
               $composer.startReplaceableGroup(-458158574);
               color = ColorTokens.themeColor160(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
               $composer.endReplaceableGroup();
            } else {
               $composer.startReplaceableGroup(-458158522);
               color = ColorTokens.themeColor140(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
               $composer.endReplaceableGroup();
            }

            $composer.endReplaceableGroup();
            break;
         case 2:
            $composer.startReplaceableGroup(-458158450);
            color = ColorTokens.themeColor120(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
            $composer.endReplaceableGroup();
            break;
         case 3:
            $composer.startReplaceableGroup(-458158362);
            // Uses the unfocused token themeColor140 as the base, so a disabled field does not
            // take the focused colour.
            color = copyWithAlpha(ColorTokens.themeColor140(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable)), 0.4F);
            $composer.endReplaceableGroup();
            break;
         default:
            $composer.startReplaceableGroup(-458184204);
            $composer.endReplaceableGroup();
            throw new NoWhenBranchMatchedException();
      }

      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      // Closes the outer group only after tracing ends, so the group and the trace event close in
      // the reverse order they were opened.
      $composer.endReplaceableGroup();
      return color;
   }

   /**
    * ERROR gets themeColor102 and DISABLED fades DEFAULT's themeColor121. TextAreaState uses the
    * same two tokens, so a change to either alters both components.
    */
   public final long getTextColor(Composer $composer, int $changed) {
      $composer.startReplaceableGroup(-830369882);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-830369882, $changed, -1, "com.jaldavex.tactics.inputfields.InputFieldState.<get-textColor> (InputField.kt:622)");
      }

      long color;
      switch (ordinal()) {
         case 0:
         case 1:
            $composer.startReplaceableGroup(-1861085111);
            color = ColorTokens.themeColor121(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
            $composer.endReplaceableGroup();
            break;
         case 2:
            $composer.startReplaceableGroup(-1861085031);
            color = ColorTokens.themeColor102(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
            $composer.endReplaceableGroup();
            break;
         case 3:
            $composer.startReplaceableGroup(-1861084935);
            color = copyWithAlpha(ColorTokens.themeColor121(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable)), 0.4F);
            $composer.endReplaceableGroup();
            break;
         default:
            $composer.startReplaceableGroup(-1861110314);
            $composer.endReplaceableGroup();
            throw new NoWhenBranchMatchedException();
      }

      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      $composer.endReplaceableGroup();
      return color;
   }

   public final long getPlaceholderColor(boolean $focused, Composer $composer, int $changed) {
      $composer.startReplaceableGroup(1187181143);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(1187181143, $changed, -1, "com.jaldavex.tactics.inputfields.InputFieldState.placeholderColor (InputField.kt:650)");
      }

      // The token is read once before the switch for every state, so no branch groups are needed.
      // ERROR keeps it unchanged, like DEFAULT and VALIDATING, and DISABLED gets it at 0.4F alpha.
      long color = ColorTokens.themeColor146(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
      long result;
      switch (ordinal()) {
         case 0:
         case 1:
         case 2:
            result = color;
            break;
         case 3:
            result = copyWithAlpha(color, 0.4F);
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      $composer.endReplaceableGroup();
      return result;
   }

   /**
    * Returns the given packed colour with its alpha replaced by the given fraction. It looks up
    * Color's static copy helper by its exact name and seven parameter types on each call, invokes
    * it with a null receiver, and unboxes the Long it returns.
    */
   private static long copyWithAlpha(long color, float alpha) {
      try {
         return (Long) Color.class
               .getMethod("copy-wmQWz5c$default", long.class, float.class, float.class, float.class, float.class, int.class, Object.class)
               .invoke(null, color, alpha, 0.0F, 0.0F, 0.0F, 14, null);
      } catch (ReflectiveOperationException e) {
         // A missing or changed helper, or any failure inside the call, surfaces mid-composition
         // as an unchecked IllegalStateException carrying the cause.
         throw new IllegalStateException(e);
      }
   }
}
