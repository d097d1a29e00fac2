/*
 * Returns a text area's text colour for each of three states, reading tokens from the current
 * MaterialTheme during composition. Compose trace events surround the work while tracing runs.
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
 * Text colours mirror InputFieldState: ERROR has its own token, and DISABLED is DEFAULT's
 * themeColor121 through Color.copy with 0.4F.
 */
public enum TextAreaState {
   DEFAULT,
   ERROR,
   DISABLED;

   private static final EnumEntries<TextAreaState> entries = EnumEntriesKt.enumEntries(values());

   public final long getTextColor(Composer $composer, int $changed) {
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(1328714032, $changed, -1, "com.jaldavex.tactics.inputfields.TextAreaState.<get-textColor> (TextAreaSpecs.kt:114)");
      }

      long color;
      // Keyed on ordinal (DEFAULT 0, ERROR 1, DISABLED 2), and each branch reads the theme inside
      // its own replaceable group. There is no outer group here, unlike
      // InputFieldState.getTextColor.
      switch (ordinal()) {
         case 0:
            $composer.startReplaceableGroup(223119527);
            color = ColorTokens.themeColor121(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
            $composer.endReplaceableGroup();
            break;
         case 1:
            $composer.startReplaceableGroup(223119581);
            color = ColorTokens.themeColor102(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
            $composer.endReplaceableGroup();
            break;
         case 2:
            $composer.startReplaceableGroup(223119651);
            // Calls Color's copy helper directly rather than through reflection as InputFieldState
            // does, passing 0.4F as the alpha of the base token.
            color = Color.copy-wmQWz5c$default(ColorTokens.themeColor121(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable)), 0.4F, 0.0F, 0.0F, 0.0F, 14, null);
            $composer.endReplaceableGroup();
            break;
         default:
            // Reached only by a constant with no case; the group is opened and closed before
            // throwing so the composer stays balanced.
            $composer.startReplaceableGroup(223116192);
            $composer.endReplaceableGroup();
            throw new NoWhenBranchMatchedException();
      }

      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      return color;
   }
}
