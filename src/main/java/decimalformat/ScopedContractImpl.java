/*
 * Reuses DefaultValueFormatter's behavior unchanged and tags it with the ScopedContract type.
 */
package decimalformat;

import chart.format.DefaultValueFormatter;

public final class ScopedContractImpl extends DefaultValueFormatter implements ScopedContract {
}
