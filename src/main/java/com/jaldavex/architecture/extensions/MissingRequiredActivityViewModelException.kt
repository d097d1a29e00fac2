/*
 * Wraps a failed lookup of an activity-scoped view model in an IllegalStateException that names
 * both classes and keeps the cause.
 */
package com.jaldavex.architecture.extensions

internal class MissingRequiredActivityViewModelException(
    vmClass: Class<*>,
    activityClass: Class<*>,
    exception: Exception,
) : IllegalStateException(
    "Cannot retrieve activity scoped instance of ${vmClass.simpleName}. " +
        "Did you instantiate it inside ${activityClass.simpleName}?",
    exception,
)
