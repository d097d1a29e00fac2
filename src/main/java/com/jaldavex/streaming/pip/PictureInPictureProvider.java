/*
 * Dagger factory for PictureInPictureManager. Both get and create construct a new manager on each
 * call, so this factory keeps no single shared instance.
 */
package com.jaldavex.streaming.pip;

import dagger.internal.Factory;

public final class PictureInPictureProvider implements Factory {

    public static final PictureInPictureProvider INSTANCE = new PictureInPictureProvider();

    private PictureInPictureProvider() {}

    public static final PictureInPictureProvider getInstance() {
        return INSTANCE;
    }

    public static final PictureInPictureManager create() {
        return new PictureInPictureManager();
    }

    @Override
    public PictureInPictureManager get() {
        return create();
    }
}
