/*
 * Copy-on-write helpers for flat trie node arrays that keep each key and its value in adjacent
 * slots. Every helper returns a new array and only reads its input. The public methods delegate to
 * private ones, and fragmentIndex picks the hash slice used at each level.
 */
package app.persistent;

import kotlin.collections.ArraysKt;

public abstract class ArrayNodeOps {
  private static final Object[] copyOfWithSingleElementRemoved(Object[] array, int index) {
    // Index must lie in 0 until length, and an empty input makes the new length negative, which
    // throws NegativeArraySizeException.
    Object[] result = new Object[array.length - 1];
    ArraysKt.copyInto(array, result, 0, 0, index);
    ArraysKt.copyInto(array, result, index, index + 1, array.length);
    return result;
  }
  private static final Object[] copyOfWithPairRemoved(Object[] array, int index) {
    Object[] result = new Object[array.length - 2];
    ArraysKt.copyInto(array, result, 0, 0, index);
    ArraysKt.copyInto(array, result, index, index + 2, array.length);
    return result;
  }
  private static final Object[] insertPairInto(Object[] array, int index, Object key, Object value) {
    Object[] result = new Object[array.length + 2];
    // Example: [a,b,c,d] with index 2 gives [a,b,key,value,c,d], with the tail shifted right by
    // two.
    ArraysKt.copyInto(array, result, 0, 0, index);
    ArraysKt.copyInto(array, result, index + 2, index, array.length);
    result[index] = key;
    result[index + 1] = value;
    return result;
  }
  // Drops the key/value pair at index and stores the node just before the old nodeIndex position.
  private static final Object[] copyOfWithPairReplacedByEntry(Object[] array, int index, int positionOf, TrieNode node) {
    Object[] result = new Object[array.length - 1];
    ArraysKt.copyInto(array, result, 0, 0, index);
    // Example: length 6, index 0, positionOf 5 gives length 5, where slots 2 to 4 move to 0 to 2,
    // the node goes to 3 and slot 5 goes to 4. The pair must sit before positionOf.
    ArraysKt.copyInto(array, result, index, index + 2, positionOf);
    result[positionOf - 2] = node;
    ArraysKt.copyInto(array, result, positionOf - 1, positionOf, array.length);
    return result;
  }
  public static final Object[] removeSingle(Object[] array, int index) {
    return copyOfWithSingleElementRemoved(array, index);
  }
  public static final Object[] removePair(Object[] array, int index) {
    return copyOfWithPairRemoved(array, index);
  }
  public static final Object[] insertPair(Object[] array, int index, Object key, Object value) {
    return insertPairInto(array, index, key, value);
  }
  public static final Object[] replacePairWithNode(Object[] array, int index, int nodeIndex, TrieNode node) {
    return copyOfWithPairReplacedByEntry(array, index, nodeIndex, node);
  }
  // Five-bit slice of the hash starting at the given shift.
  public static final int fragmentIndex(int hash, int shift) {
    // Shift binds tighter than the mask. For hash 4660 and shift 5, 4660 >> 5 is 145 and 145 & 31
    // is 17, and the result always falls in 0 to 31, even for negative hashes.
    return hash >> shift & 0x1f;
  }
}
