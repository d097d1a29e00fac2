/*
 * Declares one operation that builds an AlriTorResult from a previous and a current state.
 */
package com.jaldavex.feature.alritor.ui;

interface AlriTorFactory {
    AlriTorResult create(PreviousState previousState, CurrentState currentState);
}
