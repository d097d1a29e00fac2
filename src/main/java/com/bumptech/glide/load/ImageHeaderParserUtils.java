/*
 * Finds an image's rotation or format by trying each ImageHeaderParser in list order on the same
 * source and stopping at the first definite answer; -1 for rotation and UNKNOWN for type mean a
 * parser found nothing. The public methods accept a stream, a ByteBuffer or a rewindable file
 * descriptor. Each one wraps its source in an OrientationReader or TypeReader callback that runs
 * one parser and then puts the source back at its start, so every parser sees the same leading
 * bytes. getOrientationInternal and getTypeInternal hold the shared first-answer loop.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import io.sentry.instrumentation.file.SentryFileInputStream;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public abstract class ImageHeaderParserUtils {
    /**
     * Each parser gets its own buffered stream opened on the descriptor, and that stream is closed
     * once the parser is done.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder descriptorHolder, final ArrayPool byteArrayPool) throws IOException {
        return getOrientationInternal(parsers, new OrientationReader() {
            @Override
            public int getOrientationAndRewind(ImageHeaderParser parser) throws IOException {
                InputStream is = null;
                try {
                    // Rewinding before the stream is opened makes the parser start at offset zero,
                    // wherever an earlier read left the descriptor.
                    FileDescriptor fileDescriptor = descriptorHolder.rewindAndGet().getFileDescriptor();
                    is = new RecyclableBufferedInputStream(SentryFileInputStream.Factory.create(new FileInputStream(fileDescriptor), fileDescriptor), byteArrayPool);
                    return parser.getOrientation(is, byteArrayPool);
                } finally {
                    // is stays null if opening the stream threw. A failed close is ignored so it
                    // cannot replace the parser's result or exception.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e2) {
                        }
                    }
                    // Rewind the descriptor for the next parser
                    descriptorHolder.rewindAndGet();
                }
            }
        });
    }

    /**
     * One parser's read. Implementations must leave the source rewound so the next parser in the
     * list starts from the same bytes.
     */
    private interface OrientationReader {
        int getOrientationAndRewind(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * A null stream gives -1 without calling any parser.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers, InputStream is, final ArrayPool byteArrayPool) throws IOException {
        final InputStream is2;
        if (is == null) {
            return -1;
        }
        // Mark and reset need mark support, so such a stream is wrapped in a buffer drawn from
        // byteArrayPool.
        if (!is.markSupported()) {
            is2 = new RecyclableBufferedInputStream(is, byteArrayPool);
        } else {
            is2 = is;
        }
        // Mark the start so each parser can reset back to it
        is2.mark(5242880);
        return getOrientationInternal(parsers, new OrientationReader() {
            @Override
            public int getOrientationAndRewind(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(is2, byteArrayPool);
                } finally {
                    // This is in finally, so a parser that throws still leaves the stream at the
                    // mark. Its exception then ends the whole search.
                    is2.reset();
                }
            }
        });
    }

    /**
     * Example: parsers [A, B] where A returns -1 and B returns 90 gives 90, and C is never asked.
     * An empty list gives -1.
     */
    private static int getOrientationInternal(List<ImageHeaderParser> parsers, OrientationReader parser) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            int rotation = parser.getOrientationAndRewind(parsers.get(i));
            if (rotation != -1) {
                return rotation;
            }
        }
        return -1;
    }

    private interface TypeReader {
        ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Same mark-and-reset scheme as the stream overload of getOrientation, but parsers are asked
     * for the type and get no pool.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, InputStream is, final ArrayPool byteArrayPool) throws IOException {
        final InputStream is2;
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!is.markSupported()) {
            is2 = new RecyclableBufferedInputStream(is, byteArrayPool);
        } else {
            is2 = is;
        }
        // Mark the start so each parser can reset back to it
        is2.mark(5242880);
        return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(is2);
                } finally {
                    is2.reset();
                }
            }
        });
    }

    /**
     * Every parser reads the same buffer object, and this reader does not rewind it between
     * parsers. A null buffer gives UNKNOWN.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, final ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException {
                return parser.getType(buffer);
            }
        });
    }

    /**
     * Mirrors the descriptor overload of getOrientation: a fresh stream per parser, opened after a
     * rewind, then closed, then rewound again.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder descriptorHolder, final ArrayPool byteArrayPool) throws IOException {
        return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException {
                InputStream is = null;
                try {
                    FileDescriptor fileDescriptor = descriptorHolder.rewindAndGet().getFileDescriptor();
                    is = new RecyclableBufferedInputStream(SentryFileInputStream.Factory.create(new FileInputStream(fileDescriptor), fileDescriptor), byteArrayPool);
                    return parser.getType(is);
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e2) {
                        }
                    }
                    // Rewind the descriptor for the next parser
                    descriptorHolder.rewindAndGet();
                }
            }
        });
    }

    /**
     * Same search as getOrientationInternal(): the first type other than UNKNOWN wins. Otherwise, including for an
     * empty list, the result is UNKNOWN.
     */
    private static ImageHeaderParser.ImageType getTypeInternal(List<ImageHeaderParser> parsers, TypeReader parser) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType type = parser.getTypeAndRewind(parsers.get(i));
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
