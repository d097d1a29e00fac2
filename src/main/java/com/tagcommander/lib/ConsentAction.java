package com.tagcommander.lib;

/**
 * What the user chose when the consents were saved.
 */
public enum ConsentAction {
    AcceptAll,
    RefuseAll,
    Save
}
