/*
 * Holds one eagerly created instance, and the private constructor blocks any others.
 */
package com.jaldavex.sdk.flow;

final class FlowSingleton {

    public static final FlowSingleton INSTANCE = new FlowSingleton();

    private FlowSingleton() {}
}
