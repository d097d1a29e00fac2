package app.serializers

import kotlin.reflect.KClass
import kotlin.time.Duration
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.ByteSerializer
import kotlinx.serialization.internal.CharSerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.DurationSerializer
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.NullableSerializer
import kotlinx.serialization.internal.ShortSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.TripleSerializer
import kotlinx.serialization.internal.UByteSerializer
import kotlinx.serialization.internal.UIntSerializer
import kotlinx.serialization.internal.ULongSerializer
import kotlinx.serialization.internal.UShortSerializer
import kotlinx.serialization.internal.UnitSerializer
import kotlinx.serialization.internal.UShortArraySerializer
import kotlinx.serialization.internal.DoubleArraySerializer
import kotlinx.serialization.internal.LinkedHashSetSerializer
import kotlinx.serialization.internal.LongArraySerializer
import kotlinx.serialization.internal.ReferenceArraySerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.MapEntrySerializer
import kotlinx.serialization.internal.BooleanArraySerializer
import kotlinx.serialization.internal.FloatArraySerializer
import kotlinx.serialization.internal.ShortArraySerializer
import kotlinx.serialization.internal.ByteArraySerializer
import kotlinx.serialization.internal.NothingSerializer
import kotlinx.serialization.internal.CharArraySerializer
import kotlinx.serialization.internal.PairSerializer
import kotlinx.serialization.internal.UByteArraySerializer
import kotlinx.serialization.internal.IntArraySerializer
import kotlinx.serialization.internal.UIntArraySerializer
import kotlinx.serialization.internal.ULongArraySerializer
import kotlinx.serialization.internal.LinkedHashMapSerializer

/**
 * A serializer for [Int] values.
 */
public fun Int.Companion.intSerializer(): KSerializer<Int> = IntSerializer

/**
 * A serializer for [Byte] values.
 */
public fun Byte.Companion.byteSerializer(): KSerializer<Byte> = ByteSerializer

/**
 * A serializer for [Long] values.
 */
public fun Long.Companion.longSerializer(): KSerializer<Long> = LongSerializer

/**
 * A serializer for [String] values.
 */
public fun String.Companion.stringSerializer(): KSerializer<String> = StringSerializer

/**
 * A serializer for [Duration] values.
 */
public fun Duration.Companion.durationSerializer(): KSerializer<Duration> = DurationSerializer

/**
 * A serializer for [Double] values.
 */
public fun Double.Companion.doubleSerializer(): KSerializer<Double> = DoubleSerializer

/**
 * A serializer for [Float] values.
 */
public fun Float.Companion.floatSerializer(): KSerializer<Float> = FloatSerializer

/**
 * A serializer for [Boolean] values.
 */
public fun Boolean.Companion.booleanSerializer(): KSerializer<Boolean> = BooleanSerializer

/**
 * A serializer for [Char] values.
 */
public fun Char.Companion.charSerializer(): KSerializer<Char> = CharSerializer

/**
 * A serializer for [Short] values.
 */
public fun Short.Companion.shortSerializer(): KSerializer<Short> = ShortSerializer

/**
 * A serializer for [UByte] values.
 */
public fun UByte.Companion.unsignedByteSerializer(): KSerializer<UByte> = UByteSerializer

/**
 * A serializer for [UShort] values.
 */
public fun UShort.Companion.unsignedShortSerializer(): KSerializer<UShort> = UShortSerializer

/**
 * A serializer for [UInt] values.
 */
public fun UInt.Companion.unsignedIntSerializer(): KSerializer<UInt> = UIntSerializer

/**
 * A serializer for [ULong] values.
 */
public fun ULong.Companion.unsignedLongSerializer(): KSerializer<ULong> = ULongSerializer

/** Returns this serializer if it already accepts null values, otherwise wraps it so that it does. */
public fun <T : Any> KSerializer<T>.nullableSerializer(): KSerializer<T?> =
    if (descriptor.isNullable) this as KSerializer<T?> else NullableSerializer(this)

/**
 * Returns a serializer for elements of [kClass], each handled by [elementSerializer].
 */
public fun <T : Any, E : T?> contextualSerializer(kClass: KClass<T>, elementSerializer: KSerializer<E>): KSerializer<Array<E>> =
    ReferenceArraySerializer(kClass, elementSerializer)

/**
 * A serializer for [BooleanArray] values.
 */
public fun booleanArraySerializer(): KSerializer<BooleanArray> = BooleanArraySerializer

/**
 * A serializer for [ByteArray] values.
 */
public fun byteArraySerializer(): KSerializer<ByteArray> = ByteArraySerializer

/**
 * A serializer for [CharArray] values.
 */
public fun charArraySerializer(): KSerializer<CharArray> = CharArraySerializer

/**
 * A serializer for [DoubleArray] values.
 */
public fun doubleArraySerializer(): KSerializer<DoubleArray> = DoubleArraySerializer

/**
 * A serializer for [FloatArray] values.
 */
public fun floatArraySerializer(): KSerializer<FloatArray> = FloatArraySerializer

/**
 * A serializer for [IntArray] values.
 */
public fun intArraySerializer(): KSerializer<IntArray> = IntArraySerializer

/**
 * A serializer for [List] values whose elements use [elementSerializer].
 */
public fun <T> listSerializer(elementSerializer: KSerializer<T>): KSerializer<List<T>> =
    ArrayListSerializer(elementSerializer)

/**
 * A serializer for [LongArray] values.
 */
public fun longArraySerializer(): KSerializer<LongArray> = LongArraySerializer

/**
 * A serializer for [Map.Entry] values.
 */
public fun <K, V> mapEntrySerializer(
    keySerializer: KSerializer<K>,
    valueSerializer: KSerializer<V>
): KSerializer<Map.Entry<K, V>> = MapEntrySerializer(keySerializer, valueSerializer)

/**
 * A serializer for [Map] values.
 */
public fun <K, V> mapSerializer(
    keySerializer: KSerializer<K>,
    valueSerializer: KSerializer<V>
): KSerializer<Map<K, V>> = LinkedHashMapSerializer(keySerializer, valueSerializer)

/**
 * A serializer for [Nothing].
 */
public fun nothingSerializer(): KSerializer<Nothing> = NothingSerializer

/**
 * A serializer for [Pair] values.
 */
public fun <K, V> pairSerializer(
    keySerializer: KSerializer<K>,
    valueSerializer: KSerializer<V>
): KSerializer<Pair<K, V>> = PairSerializer(keySerializer, valueSerializer)

/**
 * A serializer for [Set] values whose elements use [elementSerializer].
 */
public fun <T> setSerializer(elementSerializer: KSerializer<T>): KSerializer<Set<T>> =
    LinkedHashSetSerializer(elementSerializer)

/**
 * A serializer for [ShortArray] values.
 */
public fun shortArraySerializer(): KSerializer<ShortArray> = ShortArraySerializer

/**
 * A serializer for [Triple] values.
 */
public fun <A, B, C> tripleSerializer(
    aSerializer: KSerializer<A>,
    bSerializer: KSerializer<B>,
    cSerializer: KSerializer<C>
): KSerializer<Triple<A, B, C>> = TripleSerializer(aSerializer, bSerializer, cSerializer)

/**
 * A serializer for [UByteArray] values.
 */
public fun unsignedByteArraySerializer(): KSerializer<UByteArray> = UByteArraySerializer

/**
 * A serializer for [UIntArray] values.
 */
public fun unsignedIntArraySerializer(): KSerializer<UIntArray> = UIntArraySerializer

/**
 * A serializer for [ULongArray] values.
 */
public fun unsignedLongArraySerializer(): KSerializer<ULongArray> = ULongArraySerializer

/**
 * A serializer for [UShortArray] values.
 */
public fun unsignedShortArraySerializer(): KSerializer<UShortArray> = UShortArraySerializer

/**
 * A serializer for [Unit].
 */
public fun Unit.unitSerializer(): KSerializer<Unit> = UnitSerializer
