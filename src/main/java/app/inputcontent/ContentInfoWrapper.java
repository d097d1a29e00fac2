/*
 * Takes an untyped object, casts it to InputContentInfo, and exposes the content URI, link URI,
 * description and permission request through a private delegate interface. unwrap returns that
 * same underlying object.
 */
package app.inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/**
 * Wrapper class for {@link android.view.inputmethod.InputContentInfo}.
 */
public final class ContentInfoWrapper {

    /**
     * The delegate is the only state, and the field is set once here.
     */
    private ContentInfoWrapper(ContentInfoDelegate delegate) {
        this.delegate = delegate;
    }

    public static ContentInfoWrapper wrap(Object inputContentInfoObject) {
        // A null input returns null rather than a wrapper, so callers must check the result.
        if (inputContentInfoObject == null) {
            return null;
        }
        // Passing an object that is not an InputContentInfo throws ClassCastException here, during
        // wrapping.
        return new ContentInfoWrapper(new InputContentInfoImpl(inputContentInfoObject));
    }

    public Uri getContentUri() {
        return delegate.getContentUri();
    }

    /**
     * Returns the platform description even though the method name differs from the delegate's.
     */
    public ClipDescription getDescription2() {
        return delegate.getDescription();
    }

    public Uri getLinkUri() {
        return delegate.getLinkUri();
    }

    public void requestPermission() {
        // Forwards the permission request to the wrapped info.
        delegate.requestPermission();
    }

    /**
     * Returns the same object stored at wrap time.
     */
    public Object unwrap() {
        return delegate.getInfo();
    }

    private static final class InputContentInfoImpl implements ContentInfoDelegate {
        final InputContentInfo info;

        InputContentInfoImpl(Object inputContentInfoObject) {
            this.info = (InputContentInfo) inputContentInfoObject;
        }

        @Override
        public Object getInfo() {
            return info;
        }

        @Override
        public Uri getContentUri() {
            return info.getContentUri();
        }

        @Override
        public void requestPermission() {
            info.requestPermission();
        }

        @Override
        public Uri getLinkUri() {
            return info.getLinkUri();
        }

        @Override
        public ClipDescription getDescription() {
            return info.getDescription();
        }
    }

    private interface ContentInfoDelegate {
        Object getInfo();

        Uri getContentUri();

        void requestPermission();

        Uri getLinkUri();

        ClipDescription getDescription();
    }

    private final ContentInfoDelegate delegate;
}
