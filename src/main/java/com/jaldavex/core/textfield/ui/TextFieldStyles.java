/*
 * Holder for one integer style resource constant, set in a static block.
 */
package com.jaldavex.core.textfield.ui;

public abstract class TextFieldStyles {
    public static final int styleRes;

    static {
        styleRes = 2132084028;
    }
}
