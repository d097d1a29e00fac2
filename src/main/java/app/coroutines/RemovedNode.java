/*
 * Marker that pairs a removed Node with a Removed[...] string form.
 */
package app.coroutines;

final class RemovedNode {
   public final Node node;

   public RemovedNode(Node node) {
      this.node = node;
   }

   @Override
   public String toString() {
      return "Removed[" + this.node + ']';
   }
}
