/*
 * Base for universes, each identified by the name the mapper matches against.
 */
package app.serverstate3

sealed class Universe(val name: String)
