/*
 * Empty marker interface that declares no methods for implementers to provide.
 */
package com.jaldavex.frontsharedcomponents.betting.domain.usecase.settings;

public interface BettingSettingsCallback {
}
