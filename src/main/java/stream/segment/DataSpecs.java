/*
 * Builds ExoPlayer DataSpec objects that describe a segment's byte range. The URI comes from the
 * segment reference resolved against a representation id. The cache key is the request's own cache
 * key when it has one; otherwise it is the segment URI resolved against the first candidate's URL.
 */
package stream.segment;

import manifest.Candidate;
import manifest.Request;
import manifest.SegmentRef;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.util.Map;

public abstract class DataSpecs {
  public static DataSpec createDataSpec(
      Request request,
      String repId,
      SegmentRef segmentRef,
      int trackType,
      Map httpRequestHeaders) {
    return new DataSpec.Builder()
        .setUri(segmentRef.resolveUri(repId))
        .setPosition(segmentRef.start)
        .setLength(segmentRef.length)
        .setKey(resolveUrl(request, segmentRef))
        .setFlags(trackType)
        .setHttpRequestHeaders(httpRequestHeaders)
        .build();
  }

  public static String resolveUrl(Request request, SegmentRef ref) {
    String cacheKey = request.getCacheKey();
    if (cacheKey != null) {
      return cacheKey;
    }
    // This fallback runs only when there is no cache key, and it requires at least one candidate,
    // because get(0) throws on an empty list.
    return ref.resolveUri(((Candidate) request.candidates.get(0)).url).toString();
  }
}
