/*
 * Creates one composable lambda for each header variant when the class is initialised, each
 * wrapping that variant's INSTANCE under a fixed key. Every key equals the one the variant passes
 * to traceEventStart, for example -1364988887 for LogoImage and 977087704 for
 * TransparentPaddedContainer.
 */
package com.jaldavex.toolbar;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

/** Holds the composable lambda instances of the logo header component. */
public final class LogoHeaderSingletons {
    public static final LogoHeaderSingletons INSTANCE = new LogoHeaderSingletons();

    /**
     * Static initialisers run once, in declaration order, when the class is first used. Each
     * wrapper is therefore built a single time and shared by every caller.
     */
    private static Function2 logoImage = ComposableLambdaKt.composableLambdaInstance(-1364988887, false, LogoImage.INSTANCE);
    private static Function2 transparentContainer = ComposableLambdaKt.composableLambdaInstance(977087704, false, TransparentPaddedContainer.INSTANCE);
    private static Function2 transparentPaddedButton = ComposableLambdaKt.composableLambdaInstance(1247945102, false, TransparentPaddedButton.INSTANCE);
    private static Function2 transparentGhostButton = ComposableLambdaKt.composableLambdaInstance(-1230613757, false, TransparentGhostButton.INSTANCE);
    private static Function2 emptyHeaderAction = ComposableLambdaKt.composableLambdaInstance(-1176209657, false, EmptyHeaderAction.INSTANCE);
    private static Function2 ghostSecondaryButton = ComposableLambdaKt.composableLambdaInstance(1920538941, false, GhostSecondaryButton.INSTANCE);
    private static Function2 ghostButtonDefault = ComposableLambdaKt.composableLambdaInstance(-149795534, false, GhostButtonDefault.INSTANCE);
    private static Function2 ghostButtonNoBackground = ComposableLambdaKt.composableLambdaInstance(-2003812902, false, GhostButtonNoBackground.INSTANCE);
    /**
     * Each entry passes false as the second argument, and the same value is used for all twelve
     * variants.
     */
    private static Function2 solidButtonWithSecondary = ComposableLambdaKt.composableLambdaInstance(-477543193, false, SolidButtonWithSecondary.INSTANCE);
    private static Function2 solidGhostButton = ComposableLambdaKt.composableLambdaInstance(-1655115236, false, SolidGhostButton.INSTANCE);
    private static Function2 secondaryGhostButton = ComposableLambdaKt.composableLambdaInstance(-638033083, false, SecondaryGhostButton.INSTANCE);
    private static Function2 loadingGhostButton = ComposableLambdaKt.composableLambdaInstance(1556470044, false, LoadingGhostButton.INSTANCE);

    /**
     * Returns the wrapper around LogoImage.INSTANCE built at class initialisation. Nothing here
     * assigns the field again, so every call returns the same object.
     */
    public final Function2 getLogoImage() {
        return logoImage;
    }
}
