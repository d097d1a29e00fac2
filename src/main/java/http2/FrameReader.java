/*
 * Declares a callback-driven frame reader. The caller passes a Handler to nextFrame, and the
 * reader reports each frame it parses by calling the Handler method for that frame kind. Data
 * frames arrive as an okio BufferedSource plus a length rather than as a byte array, and each
 * header block carries a FrameType naming its format. Readers are Closeable, so their owner closes
 * them.
 */
package http2;

import io.grpc.okhttp.internal.framed.ErrorCode;
import io.grpc.okhttp.internal.framed.Settings;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.util.List;

public interface FrameReader extends Closeable {
  boolean nextFrame(FrameReader.Handler handler) throws IOException;

  public interface Handler {
    void windowUpdate(int streamId, long windowSizeIncrement);

    void ping(boolean ack, int payload1, int payload2);

    void pushPromise(int streamId, int promisedStreamId, List requestHeaders);

    void ackSettings();

    void rstStream(int streamId, ErrorCode errorCode);

    void priority(int streamId, int streamDependency, int weight, boolean exclusive);

    void data(boolean inFinished, int streamId, okio.BufferedSource source, int length, int flags)
        throws EOFException;

    void goAway(int lastGoodStreamId, ErrorCode errorCode, okio.ByteString debugData);

    void headers(
        boolean inFinished,
        boolean reversed,
        int streamId,
        int associatedStreamId,
        List headerBlock,
        FrameType formatType);

    void settings(boolean clearPrevious, Settings settings);
  }
}
