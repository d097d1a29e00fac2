/*
 * Abstracts fetching text for an int id plus varargs format arguments.
 */
package com.jaldavex.feature.cashout.ui;

public interface StringProvider {
    String getString(int resId, Object... formatArgs);

}
