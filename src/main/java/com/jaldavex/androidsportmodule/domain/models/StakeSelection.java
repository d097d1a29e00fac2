package com.jaldavex.androidsportmodule.domain.models;

/**
 * How the stake of a slip selection was chosen: typed in (custom) or not chosen by the keyboard yet.
 * Parcelled by ordinal.
 */
public enum StakeSelection {
    SELECTION_STAKE_UNDEFINED,
    SELECTION_STAKE_CUSTOM
}
