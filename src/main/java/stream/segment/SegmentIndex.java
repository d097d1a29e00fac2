package stream.segment;

import manifest.SegmentRef;

/**
 * Defines the contract for accessing segments.
 */
public interface SegmentIndex {

  /** Returns whether the index explicitly defines segments. */
  public boolean isExplicit();

  /**
   * Number of the first segment, given the period duration.
   */
  public long getFirstSegmentNum(long periodDurationUs);

  /**
   * Returns the start time, in microseconds, of the given segment.
   */
  public long getTimeUs(long segmentNum);

  public long getDurationUs(long segmentNum, long periodDurationUs);

  public long getStartOffset(long timeUs, long periodDurationUs);

  public long getSegmentNum(long timeUs, long periodDurationUs);

  public long getNextEventTimeUs(long segmentNum, long periodDurationUs);

  /**
   * Returns a {@link SegmentRef} for the given segment.
   *
   * @return A {@link SegmentRef} for the given segment.
   */
  public SegmentRef getSegmentRef(long segmentNum);

  long getLiveEdgeOffset();

  /**
   * Number of segments, given the period duration and the current time in microseconds.
   */
  long getSegmentCount(long periodDurationUs, long nowUs);
}
