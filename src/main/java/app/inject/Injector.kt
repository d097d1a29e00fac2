package app.inject

import quavodex.QuavoDexBottomSheet

/** Members injection of the fragments that find their injector through the Application. */
interface Injector {
    fun inject(bottomSheet: QuavoDexBottomSheet)
}
