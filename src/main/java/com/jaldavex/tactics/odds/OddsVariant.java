/*
 * Two odds variants, DEF and ALT, with no attached data or behavior.
 */
package com.jaldavex.tactics.odds;

public enum OddsVariant {
  DEF,
  ALT
}
