package com.jaldavex.streaming.pip;

import mo0.c_2;

public final class PictureInPictureProvider implements c_2 {

    public static final PictureInPictureProvider INSTANCE = new PictureInPictureProvider();

    private PictureInPictureProvider() {}

    public static final PictureInPictureProvider getInstance() {
        return INSTANCE;
    }

    public static final PictureInPictureManager create() {
        return new PictureInPictureManager();
    }

    /**
     * Returns a new PictureInPictureManager on each call, and the provider keeps no instance
     * itself.
     */
    @Override
    public PictureInPictureManager get() {
        return create();
    }
}
