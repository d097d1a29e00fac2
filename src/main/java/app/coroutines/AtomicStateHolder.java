/*
 * Lock-free holder that keeps the current Segment in a volatile field and swaps it with
 * compare-and-set. Each operation reads the current segment and acts on it. On certain outcomes it
 * tries to install segment.withClosed() and then loops, so a lost race simply retries against the
 * fresh value. The constructor's flag is passed to the first segment.
 */
package app.coroutines;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class AtomicStateHolder {
   private static final AtomicReferenceFieldUpdater curUpdater;
   private volatile Object _cur$volatile;

   public AtomicStateHolder(boolean closed) {
      this._cur$volatile = new Segment(8, closed);
   }

   private static final AtomicReferenceFieldUpdater getCurUpdater() {
      return curUpdater;
   }

   public final boolean addLast(Object element) {
      AtomicReferenceFieldUpdater updater = getCurUpdater();

      while(true) {
         Object cur = updater.get(this);
         Segment curSegment = (Segment)cur;
         // 0: added, 1: replace the segment and retry, 2: rejected
         switch (curSegment.tryAddLast(element)) {
            case 0:
               return true;
            case 1:
               // The CAS fails if another thread already replaced the segment; either way the loop
               // rereads cur and retries on whatever is current.
               getCurUpdater().compareAndSet(this, cur, curSegment.withClosed());
               break;
            case 2:
               return false;
         }
      }
   }

   public final void close() {
      AtomicReferenceFieldUpdater updater = getCurUpdater();

      while(true) {
         Object cur = updater.get(this);
         Segment curSegment = (Segment)cur;
         // Returns once the current segment reports closed; until then it keeps trying to install
         // withClosed().
         if (curSegment.isClosed()) {
            return;
         }

         getCurUpdater().compareAndSet(this, cur, curSegment.withClosed());
      }
   }

   public final int size() {
      // Reads the segment once without locking, so under concurrent updates the count can already
      // be out of date when returned.
      return ((Segment)getCurUpdater().get(this)).size();
   }

   public final Object removeFirstOrNull() {
      AtomicReferenceFieldUpdater updater = getCurUpdater();

      while(true) {
         Object cur = updater.get(this);
         Segment curSegment = (Segment)cur;
         Object res = curSegment.removeFirstOrNull();
         // EMPTY means no element was taken; any other value, null included, is returned. On EMPTY
         // the segment is replaced and the removal is retried.
         if (res != Segment.EMPTY) {
            return res;
         }

         getCurUpdater().compareAndSet(this, cur, curSegment.withClosed());
      }
   }

   static {
      // The updater binds to the field by its name, so renaming _cur$volatile makes class
      // initialization fail.
      curUpdater = AtomicReferenceFieldUpdater.newUpdater(AtomicStateHolder.class, Object.class, "_cur$volatile");
   }
}
