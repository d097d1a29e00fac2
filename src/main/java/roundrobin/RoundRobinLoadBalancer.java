/*
 * A gRPC load balancer that spreads calls across child connections in rotation. When the
 * children's states change, it chooses an overall state and picker. READY picks among ready
 * children. CONNECTING uses an empty picker while any child is still connecting or idle.
 * TRANSIENT_FAILURE picks across all children. Every picker built here shares one counter, so the
 * rotation carries on across rebuilds. Picker equality lets the balancer skip reporting a state
 * and picker it has already reported.
 */
package roundrobin;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import io.grpc.ConnectivityState;
import io.grpc.LoadBalancer;
import io.grpc.util.MultiChildLoadBalancer;

public class RoundRobinLoadBalancer extends MultiChildLoadBalancer {

    /**
     * One counter shared by every ReadyPicker this balancer builds; each pick advances it, and the
     * next picker continues from there.
     */
    private final AtomicInteger pickIndex;

    protected LoadBalancer.SubchannelPicker currentPicker = new EmptyPicker();

    public RoundRobinLoadBalancer(LoadBalancer.Helper helper) {
        super(helper);
        // Starts at a random int so balancers created together do not all send their first call to
        // the same child.
        pickIndex = new AtomicInteger(new Random().nextInt());
    }

    /**
     * Reports to the helper only when the state or picker differs from the last report; the
     * comparison uses the pickers' equals, so equal rebuilt pickers cause no update.
     */
    private void updateState(ConnectivityState state, LoadBalancer.SubchannelPicker picker) {
        if (! (state == this.currentConnectivityState && picker.equals(currentPicker)) ) {
            getHelper().updateBalancingState(state, picker);
            this.currentConnectivityState = state;
            this.currentPicker = picker;
        }
    }

    @Override
    protected void updateOverallBalancingState() {
        List contributingSubchannelStates = getReadyChildren();
        // No child is ready, so the state depends on whether any child can still become ready.
        if (contributingSubchannelStates.isEmpty()) {
            Iterator iterator = this.getChildLbStates().iterator();

            while(iterator.hasNext()) {
                MultiChildLoadBalancer.ChildLbState subchannelWrapper = (MultiChildLoadBalancer.ChildLbState)iterator.next();
                ConnectivityState state = subchannelWrapper.getCurrentState();
                if (state == ConnectivityState.CONNECTING || state == ConnectivityState.IDLE) {
                    // a single child that is still connecting keeps the balancer connecting
                    this.updateState(ConnectivityState.CONNECTING, new EmptyPicker());
                    return;
                }
            }

            // Every child is connecting or failed, so picks go to all children's pickers; if there
            // are no children at all, ReadyPicker rejects the empty list.
            this.updateState(ConnectivityState.TRANSIENT_FAILURE, this.buildPicker(this.getChildLbStates()));
        } else {
            this.updateState(ConnectivityState.READY, this.buildPicker(contributingSubchannelStates));
        }

    }

    /**
     * Takes each child's current picker in iteration order; the collection must not be empty,
     * because ReadyPicker's constructor throws on an empty list.
     */
    protected LoadBalancer.SubchannelPicker buildPicker(Collection subchannelStates) {
        List subchannelPickers = new ArrayList();

        MultiChildLoadBalancer.ChildLbState wrapper;
        // The add sits in the loop's update clause, so it runs after the body has assigned wrapper
        // for that element.
        for(Iterator iterator = subchannelStates.iterator(); iterator.hasNext(); subchannelPickers.add(wrapper.getCurrentPicker())) {
            wrapper = (MultiChildLoadBalancer.ChildLbState)iterator.next();
        }

        // Passes the balancer's shared counter, not a new one, so the rotation position carries
        // over into the new picker.
        return new ReadyPicker(subchannelPickers, this.pickIndex);
    }


    /**
     * Picker that makes no choice; all instances are equal, so repeated CONNECTING reports with
     * new EmptyPickers are dropped by updateState.
     */
    static final class EmptyPicker extends LoadBalancer.SubchannelPicker {
        EmptyPicker() {
        }

        @Override
        public LoadBalancer.PickResult pickSubchannel(LoadBalancer.PickSubchannelArgs args) {
            // No result tells gRPC to hold the call until a newer picker arrives.
            return LoadBalancer.PickResult.withNoResult();
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof EmptyPicker;
        }

        @Override
        public int hashCode() {
            return EmptyPicker.class.hashCode();
        }
    }


    static class ReadyPicker extends LoadBalancer.SubchannelPicker {
        private final List subchannelPickers;
        private final AtomicInteger indexCounter;
        /**
         * Sum of the child pickers' hashes, which does not depend on their order and so fits the
         * order-blind equals below.
         */
        private final int pickerHash;

        public ReadyPicker(List subchannelPickers, AtomicInteger indexCounter) {
            Preconditions.checkArgument(!subchannelPickers.isEmpty(), "empty list");
            this.subchannelPickers = subchannelPickers;
            this.indexCounter = Preconditions.checkNotNull(indexCounter, "index");
            int hash = 0;

            LoadBalancer.SubchannelPicker pickr;
            for(Iterator iterator = subchannelPickers.iterator(); iterator.hasNext(); hash += pickr.hashCode()) {
                pickr = (LoadBalancer.SubchannelPicker)iterator.next();
            }

            this.pickerHash = hash;
        }

        private int nextPickerIndex() {
            // The mask clears the sign bit, so a negative or wrapped counter still yields a valid
            // index: counter -7 gives 2147483641, which modulo 3 children is 1.
            return (this.indexCounter.getAndIncrement() & Integer.MAX_VALUE) % this.subchannelPickers.size();
        }

        @Override
        public LoadBalancer.PickResult pickSubchannel(LoadBalancer.PickSubchannelArgs args) {
            // Delegates the actual choice to the child picker at the rotated index.
            return ((LoadBalancer.SubchannelPicker)this.subchannelPickers.get(this.nextPickerIndex())).pickSubchannel(args);
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof RoundRobinLoadBalancer.ReadyPicker)) {
                return false;
            } else {
                RoundRobinLoadBalancer.ReadyPicker other = (RoundRobinLoadBalancer.ReadyPicker)o;
                if (other == this) {
                    return true;
                } else {
                    // After the cheap hash check, the pickers must share the same counter object
                    // and list size, and each of the other's pickers must be found in this list;
                    // order is ignored.
                    return this.pickerHash == other.pickerHash && this.indexCounter == other.indexCounter && this.subchannelPickers.size() == other.subchannelPickers.size() && new HashSet(this.subchannelPickers).containsAll(other.subchannelPickers);
                }
            }
        }

        @Override
        public int hashCode() {
            // Uses the precomputed sum, so equal pickers (same set of children) hash alike.
            return this.pickerHash;
        }

        @Override
        public String toString() {
            // Lists only the child pickers; the counter and hash are left out.
            return MoreObjects.toStringHelper(RoundRobinLoadBalancer.ReadyPicker.class).add("subchannelPickers", this.subchannelPickers).toString();
        }
    }
}
