/*
 * Resolves the stream for a sport event and turns failures into StreamingError values.
 * getStreamingData first requests streaming data without an IP. If the result is not handled by
 * the IMG provider, it looks up the device IP and, when one is found, requests the data again with
 * it. The final Streaming is checked for user eligibility and availability, then routed either to
 * ImgStreamingProvider or to a direct HLS URL. getStreamingError reads a 403 response body with
 * the same eligibility and availability checks, in the same order.
 */
package com.jaldavex.androidsportmodule.domain.match.streaming;

import com.jaldavex.androidsportmodule.domain.match.streaming.api.StreamingDto;
import com.jaldavex.androidsportmodule.domain.match.streaming.api.StreamingResponseWrapper;
import com.jaldavex.androidsportmodule.domain.match.streaming.ip.IpApiClient;
import com.jaldavex.androidsportmodule.domain.match.streaming.model.Streaming;
import com.jaldavex.androidsportmodule.domain.match.streaming.model.StreamingError;
import com.jaldavex.androidsportmodule.domain.match.streaming.model.StreamingProviderType;
import com.jaldavex.androidsportmodule.domain.match.streaming.providers.img.ImgStreamingProvider;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import retrofit2.HttpException;

@Singleton
public class StreamingManager {
  private final StreamingApiClient mStreamingApiClient;
  private final IpApiClient mIpApiClient;
  private final StreamingResponseParser mStreamingResponseParser;
  private final ImgStreamingProvider mImgStreamingProvider;

  /**
   * Holds a Moshi adapter for a JSON array of StreamingDto, built once per manager and reused for
   * each error body.
   */
  private static class StreamingResponseParser {
    private JsonAdapter<List<StreamingDto>> mJsonAdapter;

    public StreamingResponseParser(Moshi moshi) {
      mJsonAdapter = moshi.adapter(
          Types.newParameterizedType(List.class, new Type[] { StreamingDto.class }));
    }

    /**
     * Returns only the first element of the array. An empty array makes the get(0) call throw, and
     * malformed JSON makes fromJson throw; both reach the caller of getStreamingError.
     */
    public StreamingDto parse(String jsonStreaming) throws Exception {
      List<StreamingDto> streamings = mJsonAdapter.fromJson(jsonStreaming);

      return streamings.get(0);
    }
  }

  @Inject
  public StreamingManager(final StreamingApiClient streamingApiClient,
                          final IpApiClient ipApiClient,
                          final ImgStreamingProvider imgStreamingProvider,
                          final Moshi moshi) {
    mStreamingApiClient = streamingApiClient;
    mIpApiClient = ipApiClient;
    mImgStreamingProvider = imgStreamingProvider;
    mStreamingResponseParser = new StreamingResponseParser(moshi);
  }

  /**
   * Eligibility is checked before availability, so a stream that fails both reports
   * NOT_USER_ELIGIBLE. Only a stream that passes both checks is routed to a provider.
   */
  private Single<StreamingResponseWrapper> checkStreamingEventResponse(Streaming streaming) {
    if (!streaming.isUserEligible()) {
      return Single.error(new StreamingErrorException(StreamingError.NOT_USER_ELIGIBLE));
    }

    if (!streaming.isAvailable()) {
      return Single.error(new StreamingErrorException(StreamingError.NOT_AVAILABLE));
    }

    if(isImgProvider(streaming)) {
      return mImgStreamingProvider.handleStreaming(streaming);
    }

    if (streaming.getHlsUrl() != null) {
      return Single.just(new StreamingResponseWrapper(streaming, streaming.getHlsUrl()));
    }

    return Single.error(new StreamingErrorException(StreamingError.UNKNOWN_ERROR));
  }

  /**
   * True when there is no HLS URL, or when the provider is IMG even though an HLS URL is present.
   */
  private boolean isImgProvider(Streaming streaming) {
    return streaming.getHlsUrl() == null ||
            streaming.getProvider() == StreamingProviderType.IMG;
  }

  /**
   * The first request always passes a null IP. The second request is made only for streams outside
   * the IMG route, and only when the IP lookup returns a non-empty string. Errors from any request
   * or from the IP lookup end the Single without a fallback.
   */
  public Single<StreamingResponseWrapper> getStreamingData(final int eventId) {
    return mStreamingApiClient.getStreamingEvent(eventId, null)
            .flatMap((Function<Streaming, SingleSource<Streaming>>) streaming -> {
              if (isImgProvider(streaming)) {
                return Single.just(streaming);
              }

              return mIpApiClient.getIp().flatMap((Function<String, SingleSource<Streaming>>) ip -> {
                // An empty IP falls back to the streaming data from the first request instead of
                // failing.
                if (ip.isEmpty()) {
                  return Single.just(streaming);
                }
                return mStreamingApiClient.getStreamingEvent(eventId, ip);
              });
            })
            .flatMap((Function<Streaming, Single<StreamingResponseWrapper>>) streaming -> checkStreamingEventResponse(streaming));
  }

  /**
   * Returns UNKNOWN_ERROR unless the throwable is an HTTP 403. For a 403, the error body is parsed
   * and a failed eligibility check wins over a failed availability check. A 403 whose body passes
   * both checks still returns UNKNOWN_ERROR. Reading or parsing the body can throw, which is why
   * the method declares Exception.
   */
  public StreamingError getStreamingError(final Throwable throwable) throws Exception {
    StreamingError error = StreamingError.UNKNOWN_ERROR;

    if (throwable instanceof HttpException) {
      final HttpException httpException = (HttpException)throwable;
      if (httpException.code() == 403) {
        final String responseBody = httpException.response().errorBody().string();
        final StreamingDto streaming = mStreamingResponseParser.parse(responseBody);

        if (!streaming.isUserEligible()) {
          error = StreamingError.NOT_USER_ELIGIBLE;
        } else if (!streaming.isAvailable()) {
          error = StreamingError.NOT_AVAILABLE;
        }
      }
    }

    return error;
  }
}
