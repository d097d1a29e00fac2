/*
 * Dagger factory that builds a DatadogInitializer from seven injected providers. get() pulls one
 * value from each provider on every call, in declaration order, and hands them to newInstance, so
 * each call yields a new initializer. The static create wraps providers into a factory, while the
 * static newInstance builds an initializer directly from ready values without any providers.
 */
package app.config3;

import build.constants.AppEnvironment;
import build.constants.AppRegulation;
import config.ApiConstants;
import config.BackOfficeConstants;
import device.DeviceIdentifier;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConfigProviderFactory implements Factory<DatadogInitializer> {
    private final Provider<DatadogConfig> firstProvider;
    private final Provider<AppRegulation> secondProvider;
    private final Provider<AppEnvironment> thirdProvider;
    private final Provider<ApiConstants> fourthProvider;
    private final Provider<BackOfficeConstants> fifthProvider;
    private final Provider<DeviceIdentifier> sixthProvider;
    private final Provider<ChangeListener> seventhProvider;

    /**
     * Only stores the providers; nothing is resolved until get() runs.
     */
    public ConfigProviderFactory(Provider<DatadogConfig> firstProvider, Provider<AppRegulation> secondProvider, Provider<AppEnvironment> thirdProvider, Provider<ApiConstants> fourthProvider, Provider<BackOfficeConstants> fifthProvider, Provider<DeviceIdentifier> sixthProvider, Provider<ChangeListener> seventhProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
    }

    public static ConfigProviderFactory create(Provider<DatadogConfig> firstProvider, Provider<AppRegulation> secondProvider, Provider<AppEnvironment> thirdProvider, Provider<ApiConstants> fourthProvider, Provider<BackOfficeConstants> fifthProvider, Provider<DeviceIdentifier> sixthProvider, Provider<ChangeListener> seventhProvider) {
        return new ConfigProviderFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider, seventhProvider);
    }

    /**
     * Argument order must match the DatadogInitializer constructor, since all seven values are
     * passed straight through.
     */
    public static DatadogInitializer newInstance(DatadogConfig datadogConfig, AppRegulation appRegulation, AppEnvironment appEnvironment, ApiConstants apiConstants, BackOfficeConstants backOfficeConstants, DeviceIdentifier deviceIdentifier, ChangeListener changeListener) {
        return new DatadogInitializer(datadogConfig, appRegulation, appEnvironment, apiConstants, backOfficeConstants, deviceIdentifier, changeListener);
    }

    @Override
    public DatadogInitializer get() {
        // Each provider's get() runs here, so provider scoping decides whether dependencies are
        // shared between the initializers this factory creates.
        return newInstance(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get(), this.fifthProvider.get(), this.sixthProvider.get(), this.seventhProvider.get());
    }
}
