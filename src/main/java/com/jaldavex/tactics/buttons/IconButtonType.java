/*
 * Maps each icon-button style to the colors used for its icon content, its loading indicator, and
 * its background at rest, when pressed and when selected. Every getter switches on the constant,
 * reads the current Material Colors through the Composer it is given, and passes them to a
 * ColorTokens function. The enum keeps no state of its own, so each result follows whatever theme
 * the caller's composition provides. Each theme read sits inside a replaceable group whose key is
 * unique to that branch, and the whole call is wrapped in trace events while a Compose trace is
 * running. The getters must run during composition with the caller's Composer, and only
 * contentColor returns a boxed, nullable Color; the others return the packed color long.
 */
package com.jaldavex.tactics.buttons;

import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import app.text.style.ColorTokens;
import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Twelve styles, laid out as six base styles each followed by an _ALT twin. Each of the five color
 * getters below covers all twelve in one switch, so a new constant needs a case in every getter,
 * or that getter's default branch throws.
 */
public enum IconButtonType {
    PRIMARY,
    PRIMARY_ALT,
    TERTIARY,
    TERTIARY_ALT,
    GHOST_PRIMARY,
    GHOST_PRIMARY_ALT,
    GHOST_SECONDARY,
    GHOST_SECONDARY_ALT,
    GHOST_TERTIARY,
    GHOST_TERTIARY_ALT,
    /**
     * These two icon-only styles are the only ones for which contentColor returns null.
     */
    GHOST_DEFAULT_ICON_ONLY,
    GHOST_DEFAULT_ICON_ONLY_ALT;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    /**
     * Turns a packed color long into a Compose Color object by calling the static box-impl method
     * of Kotlin value classes, which is looked up by reflection on every call. The boxed form is
     * needed because contentColor must be able to return null, which a primitive long cannot hold.
     * Any lookup or invocation failure is rethrown unchecked as an IllegalStateException that
     * carries the cause.
     */
    private static Color boxColor(long value) {
        try {
            // The invoke target is null because box-impl is static; the long argument is autoboxed
            // to Long and unboxed again by reflection to match the long.class parameter.
            return (Color) Color.class.getMethod("box-impl", long.class).invoke(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns the icon color for this style as a boxed Color, or null for the two icon-only
     * styles. The changed argument is only passed to the trace event and has no effect on which
     * token is picked. For example, GHOST_SECONDARY opens its group, asks
     * ColorTokens.tertiaryContent for the current theme's Colors, closes the group and boxes the
     * long, so the caller gets the same color TERTIARY gets.
     */
    public final Color contentColor(Composer composer, int changed) {
        // Declared as the boxed Color type so that the icon-only branch can assign null.
        Color color;
        // The trace is recorded only while a Compose trace is in progress, and the label names
        // this getter. The same check guards traceEventEnd after the switch, so start and end pair
        // up on a normal return.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1476850675, changed, -1, "com.jaldavex.tactics.buttons.IconButtonType.<get-contentColor> (IconButton.kt:87)");
        }
        // Each case opens a replaceable group with its own key before it reads the theme, and
        // closes the group right after. Distinct keys let Compose tell the branches' groups apart
        // when the same call site recomposes with a different constant. Leaving out either call
        // would unbalance the composer's group stack.
        switch (this) {
            case PRIMARY: {
                composer.startReplaceableGroup(-448961958);
                // getColors reads the Colors supplied by the nearest enclosing MaterialTheme
                // through the composer, so the same constant yields different longs under
                // different themes.
                long value = ColorTokens.primaryContent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                // Boxing happens after endReplaceableGroup, outside the group, because it does no
                // composable work.
                color = boxColor(value);
                break;
            }
            case PRIMARY_ALT: {
                composer.startReplaceableGroup(-448961886);
                long value = ColorTokens.primaryAltContent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                color = boxColor(value);
                break;
            }
            case TERTIARY: {
                composer.startReplaceableGroup(-448961822);
                long value = ColorTokens.tertiaryContent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                color = boxColor(value);
                break;
            }
            // TERTIARY_ALT draws on primaryContent, not a tertiary token, so its content color
            // matches PRIMARY, GHOST_PRIMARY_ALT and GHOST_SECONDARY_ALT.
            case TERTIARY_ALT: {
                composer.startReplaceableGroup(-448961757);
                long value = ColorTokens.primaryContent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                color = boxColor(value);
                break;
            }
            // GHOST_PRIMARY takes primaryAltContent and GHOST_PRIMARY_ALT takes primaryContent, so
            // the ghost pair uses the solid pair's content tokens in swapped order.
            case GHOST_PRIMARY: {
                composer.startReplaceableGroup(-448961683);
                long value = ColorTokens.primaryAltContent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                color = boxColor(value);
                break;
            }
            case GHOST_PRIMARY_ALT: {
                composer.startReplaceableGroup(-448961610);
                long value = ColorTokens.primaryContent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                color = boxColor(value);
                break;
            }
            case GHOST_SECONDARY: {
                composer.startReplaceableGroup(-448961534);
                long value = ColorTokens.tertiaryContent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                color = boxColor(value);
                break;
            }
            case GHOST_SECONDARY_ALT: {
                composer.startReplaceableGroup(-448961462);
                long value = ColorTokens.primaryContent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                color = boxColor(value);
                break;
            }
            // Only the GHOST_TERTIARY pair has ghost-specific content tokens; every other case
            // that has a content color reuses a primary, primary-alt or tertiary content token.
            case GHOST_TERTIARY: {
                composer.startReplaceableGroup(-448961387);
                long value = ColorTokens.ghostTertiaryContent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                color = boxColor(value);
                break;
            }
            case GHOST_TERTIARY_ALT: {
                composer.startReplaceableGroup(-448961315);
                long value = ColorTokens.ghostTertiaryAltContent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                color = boxColor(value);
                break;
            }
            // Both icon-only styles fall through to one branch with a single group key, and that
            // group is opened and closed empty because nothing is read from the theme here.
            case GHOST_DEFAULT_ICON_ONLY:
            case GHOST_DEFAULT_ICON_ONLY_ALT:
                // Icon-only ghost buttons have no content color.
                composer.startReplaceableGroup(-1032895125);
                composer.endReplaceableGroup();
                // Callers must handle null here. loadingColor still gives these two styles a
                // color: tertiaryContent for the plain one and primaryContent for the ALT one.
                color = null;
                break;
            // Every constant has a case, so this branch runs only for a constant that has no case.
            // It closes its group before it throws NoWhenBranchMatchedException, so the group
            // nesting stays balanced.
            default:
                composer.startReplaceableGroup(-448965604);
                composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Null is returned directly, so boxColor is never called for the icon-only styles.
        return color;
    }

    /**
     * Returns the resting background as the packed color long held inside a Compose Color. Each of
     * the four solid styles has its own token. The ghost styles split only by suffix: every
     * non-ALT ghost style, GHOST_DEFAULT_ICON_ONLY included, uses ghostButtonBackground, and every
     * ghost _ALT style uses ghostAltButtonBackground. For example, GHOST_TERTIARY_ALT opens its
     * group, reads ghostAltButtonBackground and returns the same value GHOST_PRIMARY_ALT gets.
     */
    public final long backgroundColor(Composer composer, int changed) {
        long backgroundColor;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1242758799, changed, -1, "com.jaldavex.tactics.buttons.IconButtonType.<get-backgroundColor> (IconButton.kt:122)");
        }
        // As in contentColor, each case wraps its theme read in a group keyed to that case. The
        // value is assigned inside the group because the theme read is the composable step.
        switch (this) {
            case PRIMARY:
                composer.startReplaceableGroup(1147984008);
                backgroundColor = ColorTokens.primaryButtonBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case PRIMARY_ALT:
                composer.startReplaceableGroup(1147984074);
                backgroundColor = ColorTokens.primaryAltButtonBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case TERTIARY:
                composer.startReplaceableGroup(1147984140);
                backgroundColor = ColorTokens.tertiaryButtonBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case TERTIARY_ALT:
                composer.startReplaceableGroup(1147984208);
                backgroundColor = ColorTokens.tertiaryAltButtonBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            // GHOST_PRIMARY shares ghostButtonBackground with the other non-ALT ghost styles here.
            // It is still the only ghost style with its own pressed and selected tokens in the
            // getters below.
            case GHOST_PRIMARY:
                composer.startReplaceableGroup(1147984280);
                backgroundColor = ColorTokens.ghostButtonBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_PRIMARY_ALT:
                composer.startReplaceableGroup(1147984350);
                backgroundColor = ColorTokens.ghostAltButtonBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_SECONDARY:
                composer.startReplaceableGroup(1147984421);
                backgroundColor = ColorTokens.ghostButtonBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_SECONDARY_ALT:
                composer.startReplaceableGroup(1147984493);
                backgroundColor = ColorTokens.ghostAltButtonBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_TERTIARY:
                composer.startReplaceableGroup(1147984563);
                backgroundColor = ColorTokens.ghostButtonBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_TERTIARY_ALT:
                composer.startReplaceableGroup(1147984634);
                backgroundColor = ColorTokens.ghostAltButtonBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_DEFAULT_ICON_ONLY:
                composer.startReplaceableGroup(1147984713);
                backgroundColor = ColorTokens.ghostButtonBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_DEFAULT_ICON_ONLY_ALT:
                composer.startReplaceableGroup(1147984793);
                backgroundColor = ColorTokens.ghostAltButtonBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            // Reached only by a constant that has no case. Its group is opened and closed before
            // the throw, so the composer's group nesting stays balanced.
            default:
                composer.startReplaceableGroup(1147978437);
                composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return backgroundColor;
    }

    /**
     * Returns the background shown while the button is pressed, as a packed color long. It has the
     * same shape as backgroundColor. Each solid style has its own pressed token, the ghost _ALT
     * styles share ghostAltButtonPressed, and the non-ALT ghost styles share ghostButtonPressed,
     * except GHOST_PRIMARY. For example, GHOST_DEFAULT_ICON_ONLY resolves to ghostButtonPressed,
     * just like GHOST_SECONDARY and GHOST_TERTIARY.
     */
    public final long backgroundPressedColor(Composer composer, int changed) {
        long pressedColor;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2090080723, changed, -1, "com.jaldavex.tactics.buttons.IconButtonType.<get-backgroundPressedColor> (IconButton.kt:139)");
        }
        switch (this) {
            case PRIMARY:
                composer.startReplaceableGroup(1111410035);
                pressedColor = ColorTokens.primaryButtonPressed(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case PRIMARY_ALT:
                composer.startReplaceableGroup(1111410108);
                pressedColor = ColorTokens.primaryAltButtonPressed(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case TERTIARY:
                composer.startReplaceableGroup(1111410181);
                pressedColor = ColorTokens.tertiaryButtonPressed(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case TERTIARY_ALT:
                composer.startReplaceableGroup(1111410256);
                pressedColor = ColorTokens.tertiaryAltButtonPressed(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            // Changing this token affects only GHOST_PRIMARY's pressed state, because
            // GHOST_PRIMARY_ALT reads the shared ghostAltButtonPressed just below.
            case GHOST_PRIMARY:
                composer.startReplaceableGroup(1111410335);
                pressedColor = ColorTokens.ghostPrimaryButtonPressed(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_PRIMARY_ALT:
                composer.startReplaceableGroup(1111410412);
                pressedColor = ColorTokens.ghostAltButtonPressed(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_SECONDARY:
                composer.startReplaceableGroup(1111410490);
                pressedColor = ColorTokens.ghostButtonPressed(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_SECONDARY_ALT:
                composer.startReplaceableGroup(1111410578);
                pressedColor = ColorTokens.ghostAltButtonPressed(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_TERTIARY:
                composer.startReplaceableGroup(1111410655);
                pressedColor = ColorTokens.ghostButtonPressed(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_TERTIARY_ALT:
                composer.startReplaceableGroup(1111410742);
                pressedColor = ColorTokens.ghostAltButtonPressed(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_DEFAULT_ICON_ONLY:
                composer.startReplaceableGroup(1111410828);
                pressedColor = ColorTokens.ghostButtonPressed(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_DEFAULT_ICON_ONLY_ALT:
                composer.startReplaceableGroup(1111410924);
                pressedColor = ColorTokens.ghostAltButtonPressed(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            default:
                composer.startReplaceableGroup(1111403489);
                composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return pressedColor;
    }

    /**
     * Returns the background for the selected state, as a packed color long. Its mapping from case
     * to token mirrors backgroundPressedColor, with Selected tokens in place of Pressed ones, and
     * includes GHOST_PRIMARY's own ghostPrimaryButtonSelected. For example, TERTIARY_ALT resolves
     * to tertiaryAltButtonSelected and GHOST_DEFAULT_ICON_ONLY_ALT to ghostAltButtonSelected.
     */
    public final long backgroundSelectedColor(Composer composer, int changed) {
        long selectedColor;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1266216517, changed, -1, "com.jaldavex.tactics.buttons.IconButtonType.<get-backgroundSelectedColor> (IconButton.kt:156)");
        }
        switch (this) {
            case PRIMARY:
                composer.startReplaceableGroup(-1670168453);
                selectedColor = ColorTokens.primaryButtonSelected(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case PRIMARY_ALT:
                composer.startReplaceableGroup(-1670168379);
                selectedColor = ColorTokens.primaryAltButtonSelected(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case TERTIARY:
                composer.startReplaceableGroup(-1670168305);
                selectedColor = ColorTokens.tertiaryButtonSelected(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case TERTIARY_ALT:
                composer.startReplaceableGroup(-1670168229);
                selectedColor = ColorTokens.tertiaryAltButtonSelected(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_PRIMARY:
                composer.startReplaceableGroup(-1670168149);
                selectedColor = ColorTokens.ghostPrimaryButtonSelected(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_PRIMARY_ALT:
                composer.startReplaceableGroup(-1670168071);
                selectedColor = ColorTokens.ghostAltButtonSelected(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_SECONDARY:
                composer.startReplaceableGroup(-1670167992);
                selectedColor = ColorTokens.ghostButtonSelected(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_SECONDARY_ALT:
                composer.startReplaceableGroup(-1670167903);
                selectedColor = ColorTokens.ghostAltButtonSelected(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_TERTIARY:
                composer.startReplaceableGroup(-1670167825);
                selectedColor = ColorTokens.ghostButtonSelected(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_TERTIARY_ALT:
                composer.startReplaceableGroup(-1670167737);
                selectedColor = ColorTokens.ghostAltButtonSelected(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_DEFAULT_ICON_ONLY:
                composer.startReplaceableGroup(-1670167650);
                selectedColor = ColorTokens.ghostButtonSelected(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_DEFAULT_ICON_ONLY_ALT:
                composer.startReplaceableGroup(-1670167553);
                selectedColor = ColorTokens.ghostAltButtonSelected(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            default:
                composer.startReplaceableGroup(-1670176086);
                composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return selectedColor;
    }

    /**
     * Returns the loading-indicator color as a packed long that, unlike contentColor, is never
     * null. For the ten styles that have a content color, it reads the same token that
     * contentColor reads, so the indicator matches the icon. The two icon-only styles get
     * tertiaryContent and primaryContent instead. For example, GHOST_PRIMARY returns
     * primaryAltContent here, and contentColor returns a boxed primaryAltContent for it.
     */
    public final long loadingColor(Composer composer, int changed) {
        long loadingColor;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1275697901, changed, -1, "com.jaldavex.tactics.buttons.IconButtonType.<get-loadingColor> (IconButton.kt:105)");
        }
        switch (this) {
            case PRIMARY:
                composer.startReplaceableGroup(-1368430627);
                loadingColor = ColorTokens.primaryContent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case PRIMARY_ALT:
                composer.startReplaceableGroup(-1368430555);
                loadingColor = ColorTokens.primaryAltContent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case TERTIARY:
                composer.startReplaceableGroup(-1368430491);
                loadingColor = ColorTokens.tertiaryContent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case TERTIARY_ALT:
                composer.startReplaceableGroup(-1368430426);
                loadingColor = ColorTokens.primaryContent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_PRIMARY:
                composer.startReplaceableGroup(-1368430352);
                loadingColor = ColorTokens.primaryAltContent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_PRIMARY_ALT:
                composer.startReplaceableGroup(-1368430279);
                loadingColor = ColorTokens.primaryContent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_SECONDARY:
                composer.startReplaceableGroup(-1368430203);
                loadingColor = ColorTokens.tertiaryContent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_SECONDARY_ALT:
                composer.startReplaceableGroup(-1368430131);
                loadingColor = ColorTokens.primaryContent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_TERTIARY:
                composer.startReplaceableGroup(-1368430056);
                loadingColor = ColorTokens.ghostTertiaryContent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            case GHOST_TERTIARY_ALT:
                composer.startReplaceableGroup(-1368429984);
                loadingColor = ColorTokens.ghostTertiaryAltContent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            // GHOST_DEFAULT_ICON_ONLY gets tertiaryContent, the same token as TERTIARY and
            // GHOST_SECONDARY, even though contentColor returns null for it.
            case GHOST_DEFAULT_ICON_ONLY:
                composer.startReplaceableGroup(-1368429904);
                loadingColor = ColorTokens.tertiaryContent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            // The ALT icon-only style takes primaryContent, as PRIMARY, TERTIARY_ALT,
            // GHOST_PRIMARY_ALT and GHOST_SECONDARY_ALT do here.
            case GHOST_DEFAULT_ICON_ONLY_ALT:
                composer.startReplaceableGroup(-1368429824);
                loadingColor = ColorTokens.primaryContent(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceableGroup();
                break;
            default:
                composer.startReplaceableGroup(-1368435207);
                composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return loadingColor;
    }
}
