/*
 * Insertion-ordered map kept as a doubly linked list of immutable entry nodes, with lookups done
 * by a linear equals scan from the head. Every iterator it hands out registers as a removal
 * listener in a weak map, and remove notifies them before unlinking so each can move off the
 * removed node and keep going. Ascending and descending iterators stop at the end node captured
 * when they were made, while IteratorWithAdditions follows links lazily and so also reaches
 * entries appended later.
 */
package collection;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class ListMap<K, V> implements Iterable<Map.Entry<K, V>> {
    /**
     * Null when empty; head and tail are either both null or both set.
     */
    EntryNode<K, V> head;
    private EntryNode<K, V> tail;
    // Live iterators, notified whenever a node is removed.
    private final WeakHashMap<RemovalListener<K, V>, Boolean> iterators = new WeakHashMap<>();

    /**
     * Only addNode and remove change this, so it always equals the number of linked nodes.
     */
    private int size = 0;

    /**
     * The head is the oldest entry because addNode always appends at the tail; null when empty.
     */
    public Map.Entry<K, V> eldest() {
        return this.head;
    }

    /**
     * Compares using the stored key's equals and returns the first match or null, so each lookup
     * takes time linear in size.
     */
    protected EntryNode<K, V> findNode(K k) {
        EntryNode<K, V> entryNode = this.head;
        while (entryNode != null && !entryNode.key.equals(k)) {
            entryNode = entryNode.next;
        }
        return entryNode;
    }

    /**
     * Walks from the tail to the head, with the current head as the fixed stop.
     */
    public Iterator<Map.Entry<K, V>> descendingIterator() {
        DescendingIterator<K, V> descendingIterator = new DescendingIterator<>(this.tail, this.head);
        this.iterators.put(descendingIterator, false);
        return descendingIterator;
    }

    /**
     * Starts before the first node and reads head lazily, so entries added after this call are
     * still visited.
     */
    public IteratorWithAdditions iteratorWithAdditions() {
        IteratorWithAdditions iteratorWithAdditions = new IteratorWithAdditions();
        this.iterators.put(iteratorWithAdditions, false);
        return iteratorWithAdditions;
    }

    /**
     * Equal only to another ListMap holding the same entries in the same order, so {a=1, b=2} and
     * {b=2, a=1} differ; sizes are compared first to skip the walk.
     */
    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ListMap)) {
            return false;
        }
        ListMap listMap = (ListMap) obj;
        if (size() != listMap.size()) {
            return false;
        }
        Iterator<Map.Entry<K, V>> it = iterator();
        Iterator<Map.Entry<K, V>> it2 = listMap.iterator();
        while (it.hasNext() && it2.hasNext()) {
            Map.Entry<K, V> next = it.next();
            Object next2 = it2.next();
            if ((next == null && next2 != null) || (next != null && !next.equals(next2))) {
                return false;
            }
        }
        return (it.hasNext() || it2.hasNext()) ? false : true;
    }

    public Map.Entry<K, V> newest() {
        return this.tail;
    }

    /**
     * Appends without checking for an existing key; putIfAbsent is the path that keeps keys
     * unique.
     */
    EntryNode<K, V> addNode(K k, V v) {
        EntryNode<K, V> entryNode = new EntryNode<>(k, v);
        this.size++;
        EntryNode<K, V> entryNode2 = this.tail;
        if (entryNode2 == null) {
            this.head = entryNode;
            this.tail = entryNode;
            return entryNode;
        }
        entryNode2.next = entryNode;
        entryNode.prev = entryNode2;
        this.tail = entryNode;
        return entryNode;
    }

    /**
     * Never replaces: an existing key keeps its value, which is returned; otherwise the pair is
     * appended and null is returned.
     */
    public V putIfAbsent(K k, V v) {
        EntryNode<K, V> findNode = findNode(k);
        if (findNode != null) {
            return findNode.value;
        }
        addNode(k, v);
        return null;
    }

    /**
     * Sums entry hashes, so the result ignores order and stays consistent with equals; entries
     * hashing to 3 and 5 give 8, and the int sum wraps on overflow.
     */
    @Override // java.lang.Object
    public int hashCode() {
        Iterator<Map.Entry<K, V>> it = iterator();
        int i = 0;
        while (it.hasNext()) {
            i += it.next().hashCode();
        }
        return i;
    }

    /**
     * Returns the removed value, or null when the key is absent, in which case nothing changes and
     * no iterator is notified.
     */
    public V remove(K k) {
        EntryNode<K, V> toRemove = findNode(k);
        if (toRemove == null) {
            return null;
        }
        this.size--;
        // Listeners run before unlinking because they read the removed node's prev and next to
        // choose their new position.
        if (!this.iterators.isEmpty()) {
            for (RemovalListener<K, V> listener : this.iterators.keySet()) {
                listener.onNodeRemoved(toRemove);
            }
        }
        // A missing prev or next means the node was the head or tail, so that end pointer moves
        // instead.
        EntryNode<K, V> prev = toRemove.prev;
        if (prev != null) {
            prev.next = toRemove.next;
        } else {
            this.head = toRemove.next;
        }
        EntryNode<K, V> next = toRemove.next;
        if (next != null) {
            next.prev = prev;
        } else {
            this.tail = prev;
        }
        toRemove.next = null;
        toRemove.prev = null;
        return toRemove.value;
    }

    /**
     * Each call registers a new ascending iterator bounded by the current tail.
     */
    @Override // java.lang.Iterable
    public Iterator<Map.Entry<K, V>> iterator() {
        AscendingIterator ascendingIterator = new AscendingIterator(this.head, this.tail);
        this.iterators.put(ascendingIterator, false);
        return ascendingIterator;
    }

    public int size() {
        return this.size;
    }

    /**
     * Renders entries in order as [k1=v1, k2=v2]; an empty map prints [].
     */
    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        Iterator<Map.Entry<K, V>> it = iterator();
        while (it.hasNext()) {
            sb.append(it.next().toString());
            if (it.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * Key and value are final and setValue throws, so an entry never changes once it is linked.
     */
    static class EntryNode<K, V> implements Map.Entry<K, V> {
        final K key;
        EntryNode<K, V> next;
        EntryNode<K, V> prev;
        final V value;

        EntryNode(K k, V v) {
            this.key = k;
            this.value = v;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof EntryNode)) {
                return false;
            }
            EntryNode entryNode = (EntryNode) obj;
            return this.key.equals(entryNode.key) && this.value.equals(entryNode.value);
        }

        @Override // java.util.Map.Entry
        public K getKey() {
            return this.key;
        }

        @Override // java.util.Map.Entry
        public V getValue() {
            return this.value;
        }

        /**
         * XOR of key and value hashes, the formula Map.Entry specifies for non-null parts.
         */
        @Override
        public int hashCode() {
            return this.key.hashCode() ^ this.value.hashCode();
        }

        @Override // java.util.Map.Entry
        public V setValue(V v) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public String toString() {
            return this.key + "=" + this.value;
        }
    }

    /**
     * Cursor iterator that remembers the last node it returned, not the next one, which lets it
     * follow later appends.
     */
    public class IteratorWithAdditions extends RemovalListener<K, V> implements Iterator<Map.Entry<K, V>> {
        private EntryNode<K, V> cursor;
        private boolean beforeFirst = true;

        IteratorWithAdditions() {
        }

        /**
         * When the current node is removed, the cursor steps back to its predecessor, so the
         * following next() resumes at the removed node's successor. For A, B, C with the cursor on
         * B, removing B moves the cursor to A and next() then yields C. Removing the head resets
         * to before-first, so next() reads the new head.
         */
        @Override // collection.ListMap.RemovalListener
        void onNodeRemoved(EntryNode<K, V> entryNode) {
            EntryNode<K, V> entryNode2 = this.cursor;
            if (entryNode == entryNode2) {
                EntryNode<K, V> entryNode3 = entryNode2.prev;
                this.cursor = entryNode3;
                this.beforeFirst = entryNode3 == null;
            }
        }

        /**
         * Returns the head on the first call and the cursor's successor after that; returns null
         * once the cursor runs past the tail.
         */
        @Override // java.util.Iterator
        public Map.Entry<K, V> next() {
            if (this.beforeFirst) {
                this.beforeFirst = false;
                this.cursor = ListMap.this.head;
            } else {
                EntryNode<K, V> entryNode = this.cursor;
                this.cursor = entryNode != null ? entryNode.next : null;
            }
            return this.cursor;
        }

        /**
         * Before the first call this checks the live head, so an empty map that later gains an
         * entry reports true.
         */
        @Override // java.util.Iterator
        public boolean hasNext() {
            if (this.beforeFirst) {
                return ListMap.this.head != null;
            }
            EntryNode<K, V> entryNode = this.cursor;
            return (entryNode == null || entryNode.next == null) ? false : true;
        }
    }

    /**
     * nextNode is the entry to hand out next and last is the end bound (the tail when ascending,
     * the head when descending); forward moves in iteration order and backward moves against it.
     */
    private static abstract class LinkedIterator<K, V> extends RemovalListener<K, V> implements Iterator<Map.Entry<K, V>> {
        EntryNode<K, V> last;
        EntryNode<K, V> nextNode;

        LinkedIterator(EntryNode<K, V> entryNode, EntryNode<K, V> entryNode2) {
            this.last = entryNode2;
            this.nextNode = entryNode;
        }

        /**
         * Null once nextNode has reached the bound; because the bound is fixed at creation,
         * entries appended later are never visited.
         */
        private EntryNode<K, V> nextNode() {
            EntryNode<K, V> entryNode = this.nextNode;
            EntryNode<K, V> entryNode2 = this.last;
            if (entryNode == entryNode2 || entryNode2 == null) {
                return null;
            }
            return forward(entryNode);
        }

        /**
         * Order matters: the bound is pulled back first, so recomputing nextNode compares against
         * the new bound. Ascending over A, B, C with nextNode on B, removing C moves last to B and
         * B is still returned; removing B instead advances nextNode to C.
         */
        @Override // collection.ListMap.RemovalListener
        public void onNodeRemoved(EntryNode<K, V> entryNode) {
            // Removing the only remaining node, which is both next and bound, ends the iteration.
            if (this.last == entryNode && entryNode == this.nextNode) {
                this.nextNode = null;
                this.last = null;
            }
            EntryNode<K, V> entryNode2 = this.last;
            if (entryNode2 == entryNode) {
                this.last = backward(entryNode2);
            }
            if (this.nextNode == entryNode) {
                this.nextNode = nextNode();
            }
        }

        abstract EntryNode<K, V> backward(EntryNode<K, V> entryNode);

        abstract EntryNode<K, V> forward(EntryNode<K, V> entryNode);

        @Override // java.util.Iterator
        public boolean hasNext() {
            return this.nextNode != null;
        }

        /**
         * Returns the current node and precomputes the one after it; once exhausted it returns
         * null.
         */
        @Override // java.util.Iterator
        public Map.Entry<K, V> next() {
            EntryNode<K, V> entryNode = this.nextNode;
            this.nextNode = nextNode();
            return entryNode;
        }
    }

    /**
     * forward follows prev and backward follows next, so the shared base walks from tail to head.
     */
    private static class DescendingIterator<K, V> extends LinkedIterator<K, V> {
        DescendingIterator(EntryNode<K, V> entryNode, EntryNode<K, V> entryNode2) {
            super(entryNode, entryNode2);
        }

        @Override // collection.ListMap.LinkedIterator
        EntryNode<K, V> backward(EntryNode<K, V> entryNode) {
            return entryNode.next;
        }

        @Override // collection.ListMap.LinkedIterator
        EntryNode<K, V> forward(EntryNode<K, V> entryNode) {
            return entryNode.prev;
        }
    }

    /**
     * Base type for the iterators kept in the weak listener map; remove calls onNodeRemoved before
     * unlinking.
     */
    public static abstract class RemovalListener<K, V> {
        abstract void onNodeRemoved(EntryNode<K, V> entryNode);
    }

    /**
     * forward follows next and backward follows prev, giving head-to-tail order.
     */
    static class AscendingIterator<K, V> extends LinkedIterator<K, V> {
        AscendingIterator(EntryNode<K, V> entryNode, EntryNode<K, V> entryNode2) {
            super(entryNode, entryNode2);
        }

        @Override // collection.ListMap.LinkedIterator
        EntryNode<K, V> backward(EntryNode<K, V> entryNode) {
            return entryNode.prev;
        }

        @Override // collection.ListMap.LinkedIterator
        EntryNode<K, V> forward(EntryNode<K, V> entryNode) {
            return entryNode.next;
        }
    }
}
