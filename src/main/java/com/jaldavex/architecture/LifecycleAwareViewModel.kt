package com.jaldavex.architecture

/** A view model that must be registered as an observer of its screen's lifecycle. */
typealias LifecycleAwareViewModel = LifecycleBoundViewModel<*, *>
