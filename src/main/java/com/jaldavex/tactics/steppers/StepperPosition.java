/*
 * Two stepper position options, NONE and START, with no attached data or behavior.
 */
package com.jaldavex.tactics.steppers;

public enum StepperPosition  {
  NONE,
  START;

}
