package com.jaldavex.androidsportmodule.core.adapter.item;

/**
 * An item of the legacy sport lists (events, banners), identified by its id.
 */
public interface ListItem {
    int getId();
}
