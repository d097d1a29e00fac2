/*
 * Empty marker interface that declares no methods, so any class can implement it.
 */
package com.jaldavex.tactics.modals;

public interface ModalContent {
}
