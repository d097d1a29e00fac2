package com.jaldavex.documents.ui.home;

import androidx.compose.ui.text.AnnotatedString;

import com.jaldavex.tactics.modals.ModalButtonViewState;
import com.jaldavex.tactics.modals.ModalViewState;

public abstract class DocumentsHomeDefaults {
    /**
     * One shared object; every getInitialState caller gets this same instance.
     */
    private static final DocumentStatusInformationViewState initialState = new DocumentStatusInformationViewState(false, -1, "", false, null, null, 57, null);

    /**
     * Builds a new modal on each call, with empty title, body and button label.
     */
    public static final ModalViewState.BasicModal defaultModalState() {
        return createModalState();
    }

    public static final DocumentStatusInformationViewState getInitialState() {
        return initialState;
    }

    private static final ModalViewState.BasicModal createModalState() {
        return new ModalViewState.BasicModal("", new AnnotatedString("", null, null, 6, null), new ModalButtonViewState.PrimaryModalButton("", null, false, false, 14, null), null, null, false, 56, null);
    }
}
