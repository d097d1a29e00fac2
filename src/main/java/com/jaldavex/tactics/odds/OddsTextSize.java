/*
 * Two odds text size options, LARGE and SMALL, with no attached values, kept separate from
 * OddsSize.
 */
package com.jaldavex.tactics.odds;

public enum OddsTextSize {
  LARGE,
  SMALL
}
