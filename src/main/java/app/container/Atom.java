/*
 * Gives parsed header records one accessor that reports their integer type tag.
 */
package app.container;

interface Atom {
    int getType();
}
