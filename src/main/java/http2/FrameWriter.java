/*
 * Declares the outbound counterpart of FrameReader, with one write method for each frame kind, and
 * each may throw IOException. Data is taken from an okio Buffer with an explicit byte count, while
 * go-away debug data is a plain byte array instead of the reader's ByteString. Alongside frames it
 * exposes flush, maxDataLength and applySettings, and as a Closeable it is closed by its owner.
 */
package http2;

import io.grpc.okhttp.internal.framed.ErrorCode;
import io.grpc.okhttp.internal.framed.Settings;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

public interface FrameWriter extends Closeable {
  void windowUpdate(int streamId, long windowSizeIncrement) throws IOException;

  void ping(boolean ack, int payload1, int payload2) throws IOException;

  void rstStream(int streamId, ErrorCode errorCode) throws IOException;

  void goAway(int lastGoodStreamId, ErrorCode errorCode, byte[] debugData) throws IOException;

  void headers(
      boolean outFinished,
      boolean reversed,
      int streamId,
      int associatedStreamId,
      List headerBlock)
      throws IOException;

  void sendSettings(Settings peerSettings) throws IOException;

  int maxDataLength();

  void data(boolean outFinished, int streamId, okio.Buffer source, int byteCount) throws IOException;

  void flush() throws IOException;
  void ackSettings() throws IOException;

  public void applySettings(Settings settings) throws IOException;
}
