/*
 * Three horizontal alignment options for odds, carrying no data or behavior.
 */
package com.jaldavex.tactics.odds;

public enum OddsAlignment {
  LEFT,
  CENTER,
  RIGHT
}
