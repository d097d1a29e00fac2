/*
 * Static entry points that create sinks and sources for files, streams and sockets, plus a
 * blackhole sink and buffered wrappers. Every method passes its arguments unchanged to
 * JvmByteStreams or BaseByteStreams, so behaviour and errors come from those classes.
 */
package app.io;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * Factory methods for sinks and sources.
 */
public abstract class ByteStreams {
    /**
     * mustExist is passed straight through, and its effect is decided by JvmByteStreams.
     */
    public static final Sink appendingFileSink(File $this$appendingSink, boolean mustExist) {
        return JvmByteStreams.appendingFileSink($this$appendingSink, mustExist);
    }

    public static final Source inputStreamSource(InputStream $this$source) {
        return JvmByteStreams.inputStreamSource($this$source);
    }

    public static final Sink fileSink(File file) {
        return JvmByteStreams.fileSink(file);
    }

    public static final boolean isAndroidGetsocketnameError(AssertionError $this$isAndroidGetsocknameError) {
        return JvmByteStreams.isAndroidGetsocketnameError($this$isAndroidGetsocknameError);
    }

    public static final Sink outputStreamSink(OutputStream $this$sink) {
        return JvmByteStreams.outputStreamSink($this$sink);
    }

    public static final Source fileSource(File file) { return JvmByteStreams.fileSource(file); }

    /**
     * Declares IOException, so callers must handle it; socketSource does the same.
     */
    public static final Sink socketSink(Socket $this$sink) throws IOException { return JvmByteStreams.socketSink($this$sink);}

    public static final Sink blackhole() { return BaseByteStreams.blackhole(); }

    public static final BufferedSink bufferedSink(Sink $this$buffer) {
        return BaseByteStreams.bufferedSink($this$buffer);
    }

    public static final Source socketSource(Socket source) throws IOException {
        return JvmByteStreams.socketSource(source);
    }

    public static final BufferedSource bufferedSource(Source $this$buffer) {
        return BaseByteStreams.bufferedSource($this$buffer);
    }

    /**
     * Overload that takes mask and marker arguments and forwards all four to the JvmByteStreams
     * overload of the same name.
     */
    public static Sink appendingFileSink(File $this$appendingSink, boolean mustExist, int $mask, Object marker) {

        return JvmByteStreams.appendingFileSink($this$appendingSink,mustExist,$mask,marker);
    }

}
