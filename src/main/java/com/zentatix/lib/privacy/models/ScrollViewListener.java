package com.zentatix.lib.privacy.models;

public interface ScrollViewListener {
    void onScrolledToBottom();
}
