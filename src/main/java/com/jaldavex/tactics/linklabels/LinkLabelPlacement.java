/*
 * Three placement options for a link label, START, END and NONE, with no attached data or
 * behavior.
 */
package com.jaldavex.tactics.linklabels;

public enum LinkLabelPlacement {
  START,
  END,
  NONE,
}
