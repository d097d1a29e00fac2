package app.elvalix

import dagger.internal.Factory

/**
 * Every get() call builds a new [SelectionStatusMapper]; it needs nothing.
 */
class StatusIconConverterProvider : Factory<SelectionStatusMapper> {

    override fun get(): SelectionStatusMapper = newInstance()

    companion object {
        private val INSTANCE = StatusIconConverterProvider()

        @JvmStatic
        fun create(): StatusIconConverterProvider = INSTANCE

        fun newInstance(): SelectionStatusMapper = SelectionStatusMapper()
    }
}
