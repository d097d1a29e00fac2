package app.persistent;

import dr0.Assertions;

public final class KeyIterator extends TrieBaseIterator {
  @Override
  public Object next() {
    Assertions.check(hasNextKey());
    // Skips one whole pair and returns its key. Moving from 4 to 6 returns slot 4.
    setIndex(getIndex() + 2);
    return getBuffer()[getIndex() - 2];
  }
}
