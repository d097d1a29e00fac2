/*
 * Combines value and map type information and adds a type info provider.
 */
package app.serialization;

import typeinfo.MapTypeInfo;
import typeinfo.ValueTypeInfo;

public interface ObjectTypeInfoProvider extends ValueTypeInfo, MapTypeInfo {

    TypeInfoProvider getTypeInfoProvider();
}
