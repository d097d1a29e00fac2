/*
 * Supplies default view states for the documents home screen through static methods only. The
 * status-information state is built once and shared, while the modal state is rebuilt on every
 * call, so callers never share one modal object.
 */
package com.jaldavex.documents.ui.home;

import androidx.compose.ui.text.AnnotatedString;

import com.jaldavex.tactics.buttons.ButtonViewState;
import java.util.Collections;

import com.jaldavex.tactics.modals.ModalButton;
import com.jaldavex.tactics.modals.ModalContent;

public abstract class DocumentsHomeDefaults {
    /**
     * Built at class load with an empty string, a fresh ButtonViewState and NoneAction; every
     * getInitialState caller receives this same object.
     */
    private static final DocumentStatusInformationViewState initialState = new DocumentStatusInformationViewState(false, -1, "", false, new ButtonViewState(), DocumentsHomeAction.NoneAction.INSTANCE);

    public static final ModalContent.BasicModal defaultModalState() {
        return createModalState();
    }

    public static final DocumentStatusInformationViewState getInitialState() {
        return initialState;
    }

    /**
     * Builds a basic modal with empty title and empty annotated text, no span lists, and a default
     * primary button.
     */
    private static final ModalContent.BasicModal createModalState() {
        return new ModalContent.BasicModal("", new AnnotatedString("", Collections.emptyList(), Collections.emptyList()), new ModalButton.PrimaryModalButton(), null, null, true);
    }
}
