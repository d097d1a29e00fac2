/*
 * Singleton DocumentsViewEffect with value-style equality and a fixed text form.
 */
package com.jaldavex.documents.ui.identity;

import documents.upload.DocumentsViewEffect;

public final class CloseAction implements DocumentsViewEffect {
    public static final CloseAction INSTANCE = new CloseAction();

    private CloseAction() {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CloseAction)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1656118589;
    }

    @Override
    public String toString() {
        return "Close";
    }
}
