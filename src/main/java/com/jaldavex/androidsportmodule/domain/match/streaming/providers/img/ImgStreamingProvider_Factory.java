/*
 * Assembles ImgStreamingProvider from its configuration and an ImgStreamingProviderApiClient, each
 * held as a provider so neither is resolved when the factory is built. get() reads the
 * configuration provider first and frStreamingApiClientProvider second, then hands both to
 * newInstance, which calls the ImgStreamingProvider constructor in that same order.
 */
package com.jaldavex.androidsportmodule.domain.match.streaming.providers.img;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ImgStreamingProvider_Factory implements Factory<ImgStreamingProvider> {
  private final Provider<ImgStreamingProviderConfiguration> imgStreamingProviderConfigurationProvider;

  private final Provider<ImgStreamingProviderApiClient> frStreamingApiClientProvider;

  public ImgStreamingProvider_Factory(
      Provider<ImgStreamingProviderConfiguration> imgStreamingProviderConfigurationProvider,
      Provider<ImgStreamingProviderApiClient> frStreamingApiClientProvider) {
    this.imgStreamingProviderConfigurationProvider = imgStreamingProviderConfigurationProvider;
    this.frStreamingApiClientProvider = frStreamingApiClientProvider;
  }

  @Override
  public ImgStreamingProvider get() {
    // Both providers are read on every call and nothing is kept here, so whether the configuration
    // or client is shared between providers built this way depends only on the providers
    // themselves.
    return newInstance(imgStreamingProviderConfigurationProvider.get(),
        frStreamingApiClientProvider.get());
  }

  public static ImgStreamingProvider_Factory create(
      Provider<ImgStreamingProviderConfiguration> imgStreamingProviderConfigurationProvider,
      Provider<ImgStreamingProviderApiClient> frStreamingApiClientProvider) {
    return new ImgStreamingProvider_Factory(imgStreamingProviderConfigurationProvider,
        frStreamingApiClientProvider);
  }

  public static ImgStreamingProvider newInstance(
      ImgStreamingProviderConfiguration imgStreamingProviderConfiguration,
      ImgStreamingProviderApiClient frStreamingApiClient) {
    return new ImgStreamingProvider(imgStreamingProviderConfiguration, frStreamingApiClient);
  }
}
