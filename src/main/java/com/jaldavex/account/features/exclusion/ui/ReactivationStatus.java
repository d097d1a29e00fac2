/*
 * ordinal() follows declaration order: NONE 0, SUCCESS 1, FAILURE 2.
 */
package com.jaldavex.account.features.exclusion.ui;

public enum ReactivationStatus {
NONE,
SUCCESS,
FAILURE;
}
