/*
 * Builds OcrHelper objects for Dagger from a MeldaLioManager provider and a HardwareCapabilities
 * provider. The static create method wraps both providers in a new factory. Each get call takes
 * one value from each provider and passes them to newInstance, which runs the OcrHelper
 * constructor.
 */
package com.jaldavex.androidusermodule.core.helper;

import com.jaldavex.androidusermodule.domain.meldalio.MeldaLioManager;

import com.app.util.hardware.HardwareCapabilities;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OcrHelper_Factory implements Factory<OcrHelper> {
  private final Provider<MeldaLioManager> meldaLioManagerProvider;

  private final Provider<HardwareCapabilities> hardwareCapabilitiesProvider;

  public OcrHelper_Factory(Provider<MeldaLioManager> meldaLioManagerProvider,
      Provider<HardwareCapabilities> hardwareCapabilitiesProvider) {
    this.meldaLioManagerProvider = meldaLioManagerProvider;
    this.hardwareCapabilitiesProvider = hardwareCapabilitiesProvider;
  }

  @Override
  public OcrHelper get() {
    // Both values are fetched on every call, so the helper shares them only to the extent that the
    // providers return shared objects.
    return newInstance(meldaLioManagerProvider.get(), hardwareCapabilitiesProvider.get());
  }

  public static OcrHelper_Factory create(Provider<MeldaLioManager> meldaLioManagerProvider,
      Provider<HardwareCapabilities> hardwareCapabilitiesProvider) {
    return new OcrHelper_Factory(meldaLioManagerProvider, hardwareCapabilitiesProvider);
  }

  public static OcrHelper newInstance(MeldaLioManager meldaLioManager,
      HardwareCapabilities hardwareCapabilities) {
    return new OcrHelper(meldaLioManager, hardwareCapabilities);
  }
}
