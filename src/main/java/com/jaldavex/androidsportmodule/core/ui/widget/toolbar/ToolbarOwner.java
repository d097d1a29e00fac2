package com.jaldavex.androidsportmodule.core.ui.widget.toolbar;

/**
 * A screen that shows the legacy {@link JaldavexToolbar} and hands it out, for example to the web
 * screens that reconfigure it from page callbacks.
 */
public interface ToolbarOwner {
    JaldavexToolbar getJaldavexToolbar();
}
