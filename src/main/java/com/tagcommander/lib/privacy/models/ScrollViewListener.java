/*
 * Callback that TCScrollView calls when the end of its content is in view.
 */
package com.tagcommander.lib.privacy.models;

public interface ScrollViewListener {
    void onScrolledToBottom();
}
