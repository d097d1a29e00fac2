/*
 * Combines element and class type information with a provider and a descriptor.
 */
package app.serialization;

import typeinfo.ClassTypeInfo;
import typeinfo.ElementTypeInfo;

public interface PolymorphicTypeInfo extends ElementTypeInfo, ClassTypeInfo {

    TypeInfoProvider getTypeInfoProvider();

    SerialDescriptor getDescriptor();
}
