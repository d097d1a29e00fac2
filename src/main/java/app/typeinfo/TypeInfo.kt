/*
 * Holds a class together with its Java reflection Type and an optional Kotlin type.
 */
package app.typeinfo

import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KType

data class TypeInfo internal constructor(
    val type: KClass<*>,
    val reifiedType: Type,
    val kotlinType: KType? = null,
)
