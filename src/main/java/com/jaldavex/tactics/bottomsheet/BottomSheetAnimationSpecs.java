/*
 * Builds three vibration waveforms once, when the class initializes, and hands them out through
 * the single INSTANCE and three getters. Each getter returns the same static object on every call.
 * Each waveform wraps a persistent (immutable) list of Wave entries, so the sequences cannot be
 * edited through that list after the static block runs. The class has no other state, and the
 * private constructor leaves INSTANCE as the only instance.
 */
package com.jaldavex.tactics.bottomsheet;

import kotlinx.collections.immutable.ExtensionsKt;
import app.haptics.Vibration;

public final class BottomSheetAnimationSpecs {

    /**
     * The getters are instance methods, so callers go through this object even though the getters
     * only read static fields.
     */
    public static final BottomSheetAnimationSpecs INSTANCE = new BottomSheetAnimationSpecs();

    public static final Vibration.Waveform expandSpecs;

    public static final Vibration.Waveform openSpecs;

    public static final Vibration.Waveform closeSpecs;

    public final Vibration.Waveform getExpandSpecs() {
        return expandSpecs;
    }

    public final Vibration.Waveform getOpenSpecs() {
        return openSpecs;
    }

    public final Vibration.Waveform getCloseSpecs() {
        return closeSpecs;
    }

    private BottomSheetAnimationSpecs() {
    }

    static {
        // Seven entries. In all three waveforms the entries alternate between a nonzero second
        // argument and a second argument of 0, starting and ending on a nonzero one, and every
        // waveform begins with the same Wave(708L, 94).
        expandSpecs = new Vibration.Waveform(ExtensionsKt.persistentListOf(new Vibration.Wave[]{
                new Vibration.Wave(708L, 94),
                new Vibration.Wave(24L, 0),
                new Vibration.Wave(97L, 132),
                new Vibration.Wave(74L, 0),
                new Vibration.Wave(595L, 68),
                new Vibration.Wave(81L, 0),
                new Vibration.Wave(225L, 94)}));

        // Thirty-one entries with the same alternation. After the shared first entry, most nonzero
        // entries use 10L as their first argument.
        openSpecs = new Vibration.Waveform(ExtensionsKt.persistentListOf(new Vibration.Wave[]{
                new Vibration.Wave(708L, 94),
                new Vibration.Wave(34L, 0),
                new Vibration.Wave(10L, 132),
                new Vibration.Wave(27L, 0),
                new Vibration.Wave(10L, 61),
                new Vibration.Wave(28L, 0),
                new Vibration.Wave(10L, 94),
                new Vibration.Wave(34L, 0),
                new Vibration.Wave(10L, 84),
                new Vibration.Wave(30L, 0),
                new Vibration.Wave(10L, 68),
                new Vibration.Wave(30L, 0),
                new Vibration.Wave(10L, 104),
                new Vibration.Wave(96L, 0),
                new Vibration.Wave(10L, 117),
                new Vibration.Wave(101L, 0),
                new Vibration.Wave(10L, 117),
                new Vibration.Wave(99L, 0),
                new Vibration.Wave(10L, 61),
                new Vibration.Wave(94L, 0),
                new Vibration.Wave(10L, 85),
                new Vibration.Wave(100L, 0),
                new Vibration.Wave(10L, 115),
                new Vibration.Wave(97L, 0),
                new Vibration.Wave(10L, 150),
                new Vibration.Wave(75L, 0),
                new Vibration.Wave(235L, 160),
                new Vibration.Wave(133L, 0),
                new Vibration.Wave(10L, 214),
                new Vibration.Wave(88L, 0),
                new Vibration.Wave(10L, 214)}));

        // Nineteen entries with the same alternation. It ends with Wave(235L, 160), which also
        // appears in the open waveform.
        closeSpecs = new Vibration.Waveform(ExtensionsKt.persistentListOf(new Vibration.Wave[]{
                new Vibration.Wave(708L, 94),
                new Vibration.Wave(13L, 0),
                new Vibration.Wave(97L, 132),
                new Vibration.Wave(74L, 0),
                new Vibration.Wave(10L, 132),
                new Vibration.Wave(86L, 0),
                new Vibration.Wave(10L, 61),
                new Vibration.Wave(90L, 0),
                new Vibration.Wave(10L, 94),
                new Vibration.Wave(90L, 0),
                new Vibration.Wave(10L, 84),
                new Vibration.Wave(84L, 0),
                new Vibration.Wave(10L, 68),
                new Vibration.Wave(90L, 0),
                new Vibration.Wave(10L, 104),
                new Vibration.Wave(87L, 0),
                new Vibration.Wave(10L, 117),
                new Vibration.Wave(65L, 0),
                new Vibration.Wave(235L, 160)}));
    }
}
