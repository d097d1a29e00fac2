package com.tagcommander.lib.privacy;

/**
 * The filter applied to the vendor list (null shows every vendor).
 */
public final class ActivationBottomSheetViewState {
}
