/*
 * Three interaction states for an odds element, DEFAULT, PRESSED and SELECTED, with no attached
 * data.
 */
package com.jaldavex.tactics.odds;

public enum OddsState {
  DEFAULT,
  PRESSED,
  SELECTED
}
