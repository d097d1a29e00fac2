package com.jaldavex.androidsportmodule.core.ui;

/**
 * The side a dialog screen slides in from and is dragged out toward.
 */
public enum SlideDirection {
    UP,
    DOWN
}
