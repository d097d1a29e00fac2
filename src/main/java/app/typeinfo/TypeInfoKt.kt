/*
 * Reflection helpers: a Java type accessor for KType, a Java-class instance check and a factory
 * for TypeInfo.
 */
package app.typeinfo

import java.lang.reflect.Type
import kotlin.jvm.java
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.javaType

val KType.javaType: Type
    get() = javaType

/**
 * Uses Class.isInstance, so instances of subclasses match too.
 */
fun Any.isInstance2(type: KClass<*>): Boolean = type.java.isInstance(this)

internal fun typeInfo(
    reifiedType: Type,
    kClass: KClass<*>,
    kotlinType: KType? = null,
): TypeInfo {
    return TypeInfo(kClass, reifiedType, kotlinType)
}
