/*
 * Builds StreamingManager instances by resolving a StreamingApiClient, an IpApiClient, an
 * ImgStreamingProvider and a Moshi from their providers on each get call. The four values are
 * forwarded in constructor order to newInstance, which constructs a new manager every time. The
 * manager then builds its JSON parser from the supplied Moshi.
 */
package com.jaldavex.androidsportmodule.domain.match.streaming;

import com.jaldavex.androidsportmodule.domain.match.streaming.ip.IpApiClient;
import com.jaldavex.androidsportmodule.domain.match.streaming.providers.img.ImgStreamingProvider;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class StreamingManager_Factory implements Factory<StreamingManager> {
  private final Provider<StreamingApiClient> streamingApiClientProvider;

  private final Provider<IpApiClient> ipApiClientProvider;

  /**
   * Despite the name, this field is a Provider that wraps an ImgStreamingProvider; get calls it to
   * obtain the provider instance.
   */
  private final Provider<ImgStreamingProvider> imgStreamingProvider;

  private final Provider<Moshi> moshiProvider;

  public StreamingManager_Factory(Provider<StreamingApiClient> streamingApiClientProvider,
      Provider<IpApiClient> ipApiClientProvider,
      Provider<ImgStreamingProvider> imgStreamingProvider, Provider<Moshi> moshiProvider) {
    this.streamingApiClientProvider = streamingApiClientProvider;
    this.ipApiClientProvider = ipApiClientProvider;
    this.imgStreamingProvider = imgStreamingProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public StreamingManager get() {
    // Order must match the StreamingManager constructor: API client, IP client, IMG provider, then
    // Moshi. Each provider is queried once per call.
    return newInstance(streamingApiClientProvider.get(), ipApiClientProvider.get(), imgStreamingProvider.get(), moshiProvider.get());
  }

  public static StreamingManager_Factory create(
      Provider<StreamingApiClient> streamingApiClientProvider,
      Provider<IpApiClient> ipApiClientProvider,
      Provider<ImgStreamingProvider> imgStreamingProvider, Provider<Moshi> moshiProvider) {
    return new StreamingManager_Factory(streamingApiClientProvider, ipApiClientProvider, imgStreamingProvider, moshiProvider);
  }

  public static StreamingManager newInstance(StreamingApiClient streamingApiClient,
      IpApiClient ipApiClient, ImgStreamingProvider imgStreamingProvider, Moshi moshi) {
    return new StreamingManager(streamingApiClient, ipApiClient, imgStreamingProvider, moshi);
  }
}
