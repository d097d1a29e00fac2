/*
 * Checks that ReadyPickers sharing one counter continue a single rotation, even when the counter
 * overflows.
 */
package roundrobin

import io.grpc.LoadBalancer
import io.grpc.Status
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class RoundRobinPickerTest {

    private class FixedPicker(val result: LoadBalancer.PickResult) : LoadBalancer.SubchannelPicker() {
        override fun pickSubchannel(args: LoadBalancer.PickSubchannelArgs?) = result
    }

    /**
     * Error results with distinct descriptions make each pick's source recognisable.
     */
    private val a = FixedPicker(LoadBalancer.PickResult.withError(Status.UNAVAILABLE.withDescription("a")))
    private val b = FixedPicker(LoadBalancer.PickResult.withError(Status.UNAVAILABLE.withDescription("b")))

    @Test
    fun picksTakeTurnsAcrossRebuiltPickers() {
        // At Int.MAX_VALUE the counter wraps after one pick; the expected b, a, b shows the
        // rotation keeps alternating across the wrap.
        val counter = AtomicInteger(Int.MAX_VALUE)
        val first = RoundRobinLoadBalancer.ReadyPicker(listOf(a, b), counter)

        val picks = List(3) { first.pickSubchannel(null) }
        val rebuilt = RoundRobinLoadBalancer.ReadyPicker(listOf(b, a), counter)

        assertEquals(listOf(b.result, a.result, b.result), picks)
        assertEquals(b.result, rebuilt.pickSubchannel(null))
        // The same counter with the pickers reordered counts as equal; a fresh counter does not.
        assertEquals(first, rebuilt)
        assertNotEquals(first, RoundRobinLoadBalancer.ReadyPicker(listOf(a, b), AtomicInteger()))
    }
}
