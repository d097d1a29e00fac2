package com.jaldavex.androidsportmodule.domain.galsavex.models;

/**
 * A bet slip selection that the server reported in error, named by its market selection id.
 */
public class SelectionInError {

    private int id;

    public SelectionInError(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
