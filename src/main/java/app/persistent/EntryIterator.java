package app.persistent;

import kotlinx.collections.immutable.internal.CommonFunctionsKt;

import java.util.Map;

public final class EntryIterator extends TrieBaseIterator {
  @Override
  public Map.Entry next() {
    CommonFunctionsKt.assert(hasNextKey());
    // Keys and values sit side by side in the buffer, so each step moves by two slots.
    setIndex(getIndex() + 2);
    // After the move, the key is at index-2 and the value at index-1. Moving from 4 to 6 reads
    // slots 4 and 5.
    return new MapEntry(getBuffer()[getIndex() - 2], getBuffer()[getIndex() - 1]);
  }
}
