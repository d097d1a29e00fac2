/*
 * Orders in-app messages so higher priority comes first.
 */
package com.jaldavex.inappmessage

import com.jaldavex.inappmessage.model.InAppMessage

class MessagePriorityComparator : Comparator<InAppMessage> {
    /**
     * Swapping the arguments reverses natural order.
     */
    override fun compare(lhs: InAppMessage, rhs: InAppMessage): Int =
        compareValues(rhs.priority, lhs.priority)
}
