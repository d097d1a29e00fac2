package com.zentatix.lib.privacy;

/**
 * The filter applied to the vendor list (null shows every vendor).
 */
public final class ActivationBottomSheetViewState {
}
