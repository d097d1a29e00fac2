/*
 * Walks a buffer of alternating keys and values, returning values.
 */
package app.persistent;

import kotlinx.collections.immutable.internal.CommonFunctionsKt;

public final class ValueIterator extends TrieBaseIterator {
  @Override
  public Object next() {
    CommonFunctionsKt.assert(hasNextKey());
    // Index 0 becomes 2, so buffer[1], the value, is returned.
    setIndex(getIndex() + 2);
    return getBuffer()[getIndex() - 1];
  }
}
