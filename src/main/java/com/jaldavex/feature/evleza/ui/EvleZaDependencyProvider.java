/*
 * Contract for anything that can supply the EvleZa screen's component.
 */
package com.jaldavex.feature.evleza.ui;

public interface EvleZaDependencyProvider {
    EvleZaScreenComponent getDependencies();
}
