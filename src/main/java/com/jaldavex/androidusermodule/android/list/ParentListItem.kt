package com.jaldavex.androidusermodule.android.list

/**
 * An item of an expandable list that may hold the children shown under it (null when it holds none).
 */
interface ParentListItem<T> {
    val childrenList: List<T>?
}
