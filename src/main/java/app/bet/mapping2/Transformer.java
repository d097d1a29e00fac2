/*
 * Declares one untyped operation that maps an event object to a result object.
 */
package app.bet.mapping2;

public interface Transformer {
    public Object apply(Object event);
}
