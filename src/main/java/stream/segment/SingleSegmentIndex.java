/*
 * Answers segment queries from a SegmentTable of parallel arrays, where segment numbers are direct
 * array indexes starting at 0. Time lookups add offsetUs before searching the table, and getTimeUs
 * subtracts it again. The segment count is the table length.
 */
package stream.segment;

import manifest.SegmentRef;

import chunk.SegmentTable;

public final class SingleSegmentIndex implements SegmentIndex {

  private final SegmentTable table;
  private final long offsetUs;

  public SingleSegmentIndex(SegmentTable sidx, long offsetUs) {
    this.table = sidx;
    this.offsetUs = offsetUs;
  }

  @Override
  public boolean isExplicit() {
    return true;
  }

  @Override
  public long getSegmentNum(long timeUs, long periodDurationUs) {
    // For example, with an offset of 1000000 and a timeUs of 2000000, the table is searched for
    // 3000000.
    return table.findIndex(timeUs + offsetUs);
  }

  @Override
  public long getDurationUs(long segmentNum, long periodDurationUs) {
    // segmentNum must lie in [0, length), or the array access throws.
    return table.durationsUs[(int) segmentNum];
  }

  @Override
  public long getTimeUs(long segmentNum) {
    return table.timesUs[(int) segmentNum] - offsetUs;
  }

  @Override
  public long getStartOffset(long timeUs, long periodDurationUs) {
    return 0;
  }

  @Override
  public long getNextEventTimeUs(long timeUs, long periodDurationUs) {
    // The value is Long.MIN_VALUE + 1, returned for any input.
    return -9223372036854775807L;
  }

  @Override
  public long getFirstSegmentNum(long periodDurationUs) {
    return 0;
  }

  @Override
  public SegmentRef getSegmentRef(long segmentNum) {
    int i = (int) segmentNum;
    // The reference has a null URI, with the byte offset and size taken from the table entry.
    return new SegmentRef(null, table.offsets[i], table.sizes[i]);
  }

  @Override
  public long getLiveEdgeOffset() {
    return 0;
  }

  @Override
  public long getSegmentCount(long periodDurationUs, long nowUs) {
    return table.length;
  }
}
