package com.jaldavex.androidusermodule.android.common;

import java.util.List;

/**
 * An item of an expandable list that holds the children shown under it.
 */
public interface ChildrenListProvider<T> {
    List<T> getChildrenList();
}
