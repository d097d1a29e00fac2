/*
 * Array of atomic slots that grows on write. Reads past the end return null, and writes past it
 * copy into a larger array that is then published through the volatile field.
 */
package app.coroutines;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;

public final class GrowableArray {
   @NotNull
   private volatile AtomicReferenceArray<Object> array;

   public GrowableArray(int initialCapacity) {
      this.array = new AtomicReferenceArray<>(initialCapacity);
   }

   public final int capacity() {
      return this.array.length();
   }

   public final Object getOrNull(int index) {
      // Reads the field once, so the length check and the get use the same array.
      AtomicReferenceArray<Object> array = this.array;
      Object result;
      if (index < array.length()) {
         result = array.get(index);
      } else {
         result = null;
      }

      return result;
   }

   public final void setAt(int index, Object value) {
      AtomicReferenceArray<Object> array = this.array;
      int capacity = array.length();
      if (index < capacity) {
         array.set(index, value);
      } else {
         // The new length is the larger of index + 1 and double the capacity. For example,
         // capacity 4 with index 5 gives 8, and with index 10 gives 11.
         AtomicReferenceArray<Object> newArray = new AtomicReferenceArray<>(RangesKt.coerceAtLeast(index + 1, capacity * 2));

         for(int i = 0; i < capacity; ++i) {
            newArray.set(i, array.get(i));
         }

         newArray.set(index, value);
         // Published only after the copy and the new value are in place, so readers see either the
         // old array or the complete new one.
         this.array = newArray;
      }

   }
}
