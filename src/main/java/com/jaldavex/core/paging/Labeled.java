/*
 * Contract for any type that can report a text label through getLabel.
 */
package com.jaldavex.core.paging;

public interface Labeled {
    String getLabel();
}
