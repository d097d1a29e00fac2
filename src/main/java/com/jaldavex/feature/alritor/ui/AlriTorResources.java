/*
 * Holds a single drawable resource id as a static constant.
 */
package com.jaldavex.feature.alritor.ui;

public abstract class AlriTorResources {

    public static final int iconRes = R.drawable.ic_mycombi;
}
