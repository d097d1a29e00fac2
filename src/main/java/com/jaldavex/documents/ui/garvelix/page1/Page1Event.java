/*
 * Three stateless events for the first page: PickImage, RemovePhoto and TakePhoto. They sit under
 * a separate interface from Page1Action, so typed handlers cannot mix events with actions.
 */
package com.jaldavex.documents.ui.garvelix.page1;

public interface Page1Event {

    public static final class PickImage implements Page1Event {
        public static final PickImage INSTANCE = new PickImage();

        private PickImage() {
        }
    }

    public static final class RemovePhoto implements Page1Event {
        public static final RemovePhoto INSTANCE = new RemovePhoto();

        private RemovePhoto() {
        }
    }

    public static final class TakePhoto implements Page1Event {
        public static final TakePhoto INSTANCE = new TakePhoto();

        private TakePhoto() {
        }
    }
}
