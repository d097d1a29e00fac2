/*
 * Registration contract for serializers keyed by Kotlin class: polymorphic subclasses with a fixed
 * KSerializer, and serializer or deserializer providers given as functions.
 */
package serialization.dsl;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;

public interface SerializationRegistry {
  <T> void registerPolymorphic(KClass<T> baseClass, KClass<?> subclass, KSerializer serializer);

  <T> void registerSerializer(KClass<T> baseClass, Function1 provider);

  <T> void registerDeserializer(KClass<T> baseClass, Function1 provider);
}
