package odds.delegate

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import tracking.Item
import tracking.ListOwner

abstract class TrackedValueDelegates {

    companion object {

        /**
         * Holds a single value and mirrors it in the owner's item list: when the value
         * changes, the previous one is removed from the list and the new one is added.
         */
        @JvmStatic
        fun trackedValue(): ReadWriteProperty<ListOwner, Item?> = object : ReadWriteProperty<ListOwner, Item?> {

            private var _value: Item? = null

            override fun getValue(thisRef: ListOwner, property: KProperty<*>): Item? {
                return _value
            }

            override fun setValue(thisRef: ListOwner, property: KProperty<*>, value: Item?) {
                if (value != _value) {
                    val removedElement = _value
                    if (removedElement != null) {
                        thisRef.items.remove(removedElement)
                    }
                    _value = value
                    if (value != null) {
                        thisRef.items.add(value)
                    }
                }
            }
        }
    }
}
