/*
 * Maps playback time to byte offsets for a stream of equally sized frames, each covering blockSize
 * samples. The constructor derives the frame count from the bytes after firstFrameOffset and the
 * duration from that count. getSeekPoints turns a time into a clamped frame index and returns that
 * frame's start, plus the next frame when the time lies past it.
 */
package selvovio;

import extractor.SeekMap;
import extractor.SeekPoint;

import util.Util;

/**
 * A {@link SeekMap} for streams made of equally sized blocks, each holding {@code blockSize} samples.
 */
/* package */ final class ConstantBitrateSelvoVio implements SeekMap {

    private final SeekSource source;
    private final int blockSize;
    private final long firstFrameOffset;
    private final long framesCount;
    private final long durationUs;

    public ConstantBitrateSelvoVio(
        SeekSource source, int blockSize, long firstFrameOffset, long inputLength) {
        this.source = source;
        this.blockSize = blockSize;
        this.firstFrameOffset = firstFrameOffset;
        // Integer division drops a trailing partial frame: inputLength 10_500, firstFrameOffset
        // 500 and frameSize 1_000 give 10 frames.
        this.framesCount = (inputLength - firstFrameOffset) / source.frameSize;
        this.durationUs = framesToTimeUs(framesCount);
    }

    private long framesToTimeUs(long num) {
        // Converts a frame count to microseconds: 10 frames of 1_152 samples at 44_100 Hz are
        // 11_520 samples, about 261_224 us.
        return Util.scaleLargeTimestamp(num * blockSize, 1_000_000L, source.sampleRate);
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        // Inverse of framesToTimeUs, rounded down: at 44_100 Hz with blockSize 1_152, timeUs
        // 300_000 gives 13_230_000_000 / 1_152_000_000 = 11.
        long targetFrame =
            (source.sampleRate * timeUs) / (1_000_000L * blockSize);
        // Negative times go to frame 0, and times past the end go to the last frame.
        targetFrame = Util.constrainValue(targetFrame, 0L, framesCount - 1);

        long seekFrameOffset = firstFrameOffset + targetFrame * source.frameSize;
        long seekTimeUs = framesToTimeUs(targetFrame);
        SeekPoint firstSeekPoint = new SeekPoint(seekTimeUs, seekFrameOffset);
        // Offer the following block too when the requested time lies past the chosen one
        if (seekTimeUs < timeUs && targetFrame != framesCount - 1) {
            long secondSeekFrame = targetFrame + 1;
            long secondSeekFrameOffset = firstFrameOffset + secondSeekFrame * source.frameSize;
            long secondTimeUs = framesToTimeUs(secondSeekFrame);
            SeekPoint secondSeekPoint = new SeekPoint(secondTimeUs, secondSeekFrameOffset);
            return new SeekMap.SeekPoints(firstSeekPoint, secondSeekPoint);
        } else {
            return new SeekMap.SeekPoints(firstSeekPoint);
        }
    }
}
