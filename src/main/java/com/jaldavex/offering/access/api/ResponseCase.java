/*
 * Enum whose getNumber returns each constant's wire number, for example NOTIFICATIONS gives 2 and
 * RESPONSE_NOT_SET gives 0.
 */
package com.jaldavex.offering.access.api;

public enum ResponseCase
    implements com.google.protobuf.Internal.EnumLite {
  PAYLOAD(1),
  NOTIFICATIONS(2),
  RESPONSE_NOT_SET(0);
  private final int value;
  private ResponseCase(int value) {
    this.value = value;
  }

  @Override
  public int getNumber() {
    return this.value;
  }
}
