/*
 * Top-level helpers, compiled into a JVM class named TextHelpers, that mostly join strings,
 * builders and objects' toString forms. A second group registers algorithm names on a
 * ConfigurableProvider. The rest do small calculations: int rotations, long and float arithmetic,
 * elliptic-curve field expressions, OID building, protobuf merging, Koin lookup and property
 * references. The functions share no state and need no call order. Functions that take a
 * StringBuilder change the caller's builder, and some return a fresh builder for the caller to
 * keep chaining.
 */
@file:JvmName("TextHelpers")

package app.util.text

import android.net.Uri
import android.util.JsonReader
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.room.util.TableInfo
import com.google.firebase.crashlytics.internal.Logger
import java.io.IOException
import java.lang.reflect.Type
import java.math.BigInteger
import java.util.HashMap
import java.util.HashSet
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.spongycastle.asn1.ASN1ObjectIdentifier
import org.spongycastle.asn1.ASN1Sequence
import org.spongycastle.crypto.CipherParameters
import org.spongycastle.crypto.digests.MD4Digest
import org.spongycastle.crypto.digests.MD5Digest
import org.spongycastle.crypto.digests.RIPEMD160Digest
import org.spongycastle.crypto.digests.RIPEMD320Digest
import org.spongycastle.jcajce.provider.config.ConfigurableProvider
import org.spongycastle.math.ec.ECFieldElement

/**
 * Each TableInfo joins through its toString, so ("a", t1, "b", t2) gives "a" + t1.toString() + "b"
 * + t2.toString().
 */
fun concatTableInfos(prefix: String, info: TableInfo, middle: String, info2: TableInfo) = prefix + info + middle + info2

fun concatObject(prefix: String, value: Any) = prefix + value

fun concatStrings(prefix: String, value: String) = prefix + value

fun concatThreeStrings(prefix: String, first: String, second: String) = prefix + first + second

fun concatType(prefix: String, value: Type) = prefix + value

/**
 * The appends land in the caller's builder, so it keeps the text after return: builder "x" with
 * (5, "y") returns "x5y".
 */
fun appendIntAndString(builder: StringBuilder, value: Int, suffix: String): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun appendTwoStrings(builder: StringBuilder, first: String, second: String): String {
    builder.append(first)
    builder.append(second)
    return builder.toString()
}

/**
 * This appends the KClass reference of the marker's runtime class, not the marker's own toString.
 */
fun appendMarkerClassName(marker: SimpleTypeMarker, builder: StringBuilder): String {
    builder.append(marker::class)
    return builder.toString()
}

/**
 * The three ints are summed with wrapping overflow, rotated left and then offset: first=1,
 * second=2, inOff=0, offset=4, addend=1 gives 3 rotated by 4 = 48, plus 1 = 49. Integer.rotateLeft
 * uses only the low five bits of the distance.
 */
fun digestRipemd160Mix(inOff: Int, first: Int, second: Int, digest: RIPEMD160Digest, offset: Int, addend: Int): Int =
    Integer.rotateLeft(first + second + inOff, offset) + addend

fun appendTypeConstructorClassName(marker: TypeConstructorMarker, builder: StringBuilder): String {
    builder.append(marker::class)
    return builder.toString()
}

/**
 * This appends the count of elements in the sequence.
 */
fun appendSequenceSize(sequence: ASN1Sequence, builder: StringBuilder): String {
    builder.append(sequence.size())
    return builder.toString()
}

/**
 * Class.name gives the binary name, so a nested class shows with a '$' separator.
 */
fun appendCipherParamsClassName(parameters: CipherParameters, builder: StringBuilder): String {
    builder.append(parameters::class.java.name)
    return builder.toString()
}

/**
 * The registration and the returned string are independent; the result is just concatPrefix +
 * concatSuffix.
 */
fun registerProviderAndConcat(
    provider: ConfigurableProvider,
    key: String,
    class2: String,
    concatPrefix: String,
    concatSuffix: String
): String {
    provider.addAlgorithm(key, class2)
    return concatPrefix + concatSuffix
}

fun newBuilderWithChar(char: Char) = StringBuilder().append(char)

/**
 * The capacity only sizes the initial buffer, and the builder grows past it if the parts are
 * longer. A negative capacity throws.
 */
fun newBuilderWithCapacityAndParts(
    capacity: Int,
    first: String,
    second: String,
    third: String,
    fourth: String
): StringBuilder {
    return StringBuilder(capacity).append(first).append(second).append(third).append(fourth)
}

fun newBuilderFromString(value: String) = StringBuilder().append(value)

fun newBuilderWithIntAndString(prefix: String, integer: Int, suffix: String): StringBuilder {
    return StringBuilder().append(prefix).append(integer).append(suffix)
}

/**
 * ("(", 1, ",", 2, ")") gives "(1,2)".
 */
fun newBuilderWithTwoIntsAndStrings(
    prefix: String,
    first: Int,
    middle: String,
    second: Int,
    suffix: String
): StringBuilder {
    return StringBuilder().append(prefix).append(first).append(middle).append(second).append(suffix)
}

/**
 * This does the same rotate-then-add as the RIPEMD160 variant above.
 */
fun digestRipemd320Mix(inOff: Int, first: Int, second: Int, digest: RIPEMD320Digest, offset: Int, addend: Int): Int =
    Integer.rotateLeft(first + second + inOff, offset) + addend

fun newBuilderFromPair(first: String, second: String): StringBuilder {
    return StringBuilder().append(first).append(second)
}

fun newBuilderFromTriple(first: String, second: String, third: String): StringBuilder {
    return StringBuilder().append(first).append(second).append(third)
}

fun newBuilderWithMarker(prefix: String, marker: SimpleTypeMarker, suffix: String): StringBuilder {
    return StringBuilder().append(prefix).append(marker).append(suffix)
}

fun newBuilderWithTypeConstructor(
    prefix: String,
    marker: TypeConstructorMarker,
    suffix: String
): StringBuilder {
    return StringBuilder().append(prefix).append(marker).append(suffix)
}

/**
 * The builder's whole content after both appends becomes the value registered under msgDigestKey.
 * The returned builder is new and empty, while the passed-in one keeps its content.
 */
fun appendAndRegisterProvider(
    builder: StringBuilder,
    firstPart: String,
    secondPart: String,
    provider: ConfigurableProvider,
    msgDigestKey: String
): StringBuilder {
    builder.append(firstPart)
    builder.append(secondPart)
    provider.addAlgorithm(msgDigestKey, builder.toString())
    return StringBuilder()
}

/**
 * Here the builder's content is the key and provKey is the value. The returned builder already
 * starts with provValue.
 */
fun appendRegisterAndNewBuilder(
    builder: StringBuilder,
    suffix: String,
    provider: ConfigurableProvider,
    provKey: String,
    provValue: String
): StringBuilder {
    builder.append(suffix)
    provider.addAlgorithm(builder.toString(), provKey)
    return StringBuilder().append(provValue)
}

/**
 * The roles are the reverse of the function above: provKey is the key and the builder's content is
 * the value.
 */
fun appendRegisterReversed(
    builder: StringBuilder,
    suffix: String,
    provider: ConfigurableProvider,
    provKey: String,
    digestPrefix: String
): StringBuilder {
    builder.append(suffix)
    provider.addAlgorithm(provKey, builder.toString())
    return StringBuilder().append(digestPrefix)
}

/**
 * (5, 1, 2, 3) gives (5 - 1) * 2 + 3 = 11.
 */
fun scaleAndOffset(
    last: Float,
    first: Float,
    scale: Float,
    offset: Float
) = (last - first) * scale + offset

/**
 * The OID is appended as its dotted identifier, and the builder's content is used as the key for
 * digestClassName.
 */
fun appendOidAndRegister(
    builder: StringBuilder,
    oid: ASN1ObjectIdentifier,
    provider: ConfigurableProvider,
    digestClassName: String,
    prefix: String
): StringBuilder {
    builder.append(oid)
    provider.addAlgorithm(builder.toString(), digestClassName)
    return StringBuilder().append(prefix)
}

/**
 * Int overflow wraps, so Int.MAX_VALUE plus 1 in any position gives Int.MIN_VALUE.
 */
fun sumFourInts(inOff: Int, first: Int, second: Int, third: Int): Int {
    var sum = inOff
    sum += first
    sum += second
    sum += third
    return sum
}

/**
 * The two entries are registered in order, a then b, and a new empty builder is returned.
 */
fun registerTwoProviderEntries(
    provider: ConfigurableProvider,
    aKey: String,
    aImplementation: String,
    bKey: String,
    bImplementation: String
): StringBuilder {
    provider.addAlgorithm(aKey, aImplementation)
    provider.addAlgorithm(bKey, bImplementation)
    return StringBuilder()
}

/**
 * (3, 4, 5, 6) gives 3 * 4 + 5 + 6 = 23, and overflow wraps.
 */
fun multiplyAddLongs(value: Long, multiplier: Long, offset: Long, addend: Long): Long {
    var result = value * multiplier
    result += offset
    result += addend
    return result
}

/**
 * This uses the three-argument addAlgorithm form, which ties the key and the OID to
 * digestClassName.
 */
fun registerOidAndNewBuilder(
    provider: ConfigurableProvider,
    flatDiaghostKey: String,
    digestOid: ASN1ObjectIdentifier,
    digestClassName: String,
    prefix: String
): StringBuilder {
    provider.addAlgorithm(flatDiaghostKey, digestOid, digestClassName)
    return StringBuilder().append(prefix)
}

/**
 * The lookup goes by the Kotlin class of definitionType plus the qualifier. The parameters lambda
 * is handed to Koin as is.
 */
fun resolveScopeDefinition(
    scope: Scope,
    scopeId: String,
    instanceParams: DefinitionParameters,
    definitionName: String,
    definitionType: Class<*>,
    qualifier: Qualifier?,
    parameters: (() -> DefinitionParameters)?
): Any? =
    scope.get(definitionType.kotlin, qualifier, parameters)

/**
 * inOff + part is rotated left by offset, then shift is added.
 */
fun digestRipemd160Offset(inOff: Int, part: Int, digest: RIPEMD160Digest, offset: Int, shift: Int): Int =
    Integer.rotateLeft(inOff + part, offset) + shift

fun newBuilderWithCapacityAndInt(capacity: Int, first: String, second: Int): String {
    return StringBuilder(capacity).append(first).append(second).toString()
}

/**
 * put replaces any column already stored under the same key. The returned set is new and empty,
 * with foreignKeysCount as its initial capacity, and a negative count throws.
 */
fun putColumnAndCreateSet(
    columnsByKey: HashMap<String, TableInfo.Column>,
    key: String,
    column: TableInfo.Column,
    foreignKeysCount: Int
): HashSet<TableInfo.Column> {
    columnsByKey.put(key, column)
    return HashSet(foreignKeysCount)
}

/**
 * ("v", 1, ".", 2) gives "v1.2".
 */
fun buildStringWithCapacity(
    capacity: Int,
    prefix: String,
    variableName: Int,
    dot: String,
    something: Int
): String {
    return StringBuilder(capacity).append(prefix).append(variableName).append(dot).append(something).toString()
}

/**
 * propertyName, owner and id go to the reference constructor in that order.
 * Reflection.mutableProperty1 may wrap the result when full Kotlin reflection is present.
 */
fun createMutablePropertyReference(
    clazz: Class<*>,
    propertyName: String,
    owner: String,
    id: Int
): KMutableProperty1<*, *> {
    return Reflection.mutableProperty1(MutablePropertyReference1Impl(clazz, propertyName, owner, id))
}

fun buildStringWithCapacityPair(
    capacity: Int,
    packageName: String,
    tableName: String
): String {
    return StringBuilder(capacity).append(packageName).append(tableName).toString()
}

/**
 * Under protobuf merge rules, set singular fields of extraType override outerType's, repeated
 * fields are concatenated and nested messages merge. Neither input is changed.
 */
fun mergeProtoTypes(outerType: ProtoBuf.Type, extraType: ProtoBuf.Type): ProtoBuf.Type {
    val type = ProtoBuf.Type.newBuilder(outerType)
    type.mergeFrom(extraType)
    return type.build()
}

fun buildStringWithCapacityTriple(
    capacity: Int,
    packageName: String,
    builtInsPackageFqName: String,
    suffix: String
): String {
    return StringBuilder(capacity).append(packageName).append(builtInsPackageFqName).append(suffix).toString()
}

/**
 * intern returns a shared instance for equal OIDs. A malformed identifier string makes the
 * constructor throw.
 */
fun parseOidFromString(value: String): ASN1ObjectIdentifier = ASN1ObjectIdentifier(value).intern()

/**
 * nextName consumes the name token, so it must be called when the next token is a name; otherwise
 * the reader throws IllegalStateException.
 */
fun readJsonName(reader: JsonReader): String {
    val name = reader.nextName()
    name.hashCode()
    return name
}

/**
 * The result is a child of dsa, its identifier followed by "." and branch: dsa "1.2" with branch
 * "3" gives "1.2.3".
 */
fun newOidWithBranch(
    oid: ASN1ObjectIdentifier,
    dsa: ASN1ObjectIdentifier,
    branch: String
): ASN1ObjectIdentifier {
    return dsa.branch(branch)
}

/**
 * An absent adapter or layout manager prints as "null".
 */
fun appendRecyclerViewInfo(recyclerView: RecyclerView, builder: StringBuilder): String {
    builder.append(" $recyclerView, adapter:${recyclerView.adapter}, layout:${recyclerView.layoutManager}, context:${recyclerView.context}")
    return builder.toString()
}

/**
 * The result is element squared plus second plus third in field arithmetic. Each operation returns
 * a new element.
 */
fun ecFieldMulAdd(
    element: ECFieldElement,
    second: ECFieldElement,
    third: ECFieldElement
) = element.square().add(second).add(third)

/**
 * A null message is appended as the text "null".
 */
fun appendIoExceptionMessage(e: IOException, builder: StringBuilder): String {
    builder.append(e.message)
    return builder.toString()
}

/**
 * The value is third * (first + second) + fourth + fifth, with field operations applied left to
 * right.
 */
fun ecFieldExpression(
    first: ECFieldElement,
    second: ECFieldElement,
    third: ECFieldElement,
    fourth: ECFieldElement,
    fifth: ECFieldElement
) = third.multiply(first.add(second)).add(fourth).add(fifth)

fun appendClassName(prototype: Class<*>, builder: StringBuilder): String {
    builder.append(prototype.name)
    return builder.toString()
}

/**
 * The joined message is logged at warning level under tag.
 */
fun logWarningMessage(
    capacity: Int,
    prefix: String,
    className: String,
    suffix: String,
    tag: String
) {
    Log.w(tag, StringBuilder(capacity).append(prefix).append(className).append(suffix).toString())
}

/**
 * Unlike the RIPEMD and MD5 variants, this one adds nothing after the rotation.
 */
fun digestMd4Mix(inOff: Int, part: Int, shift: Int, digest: MD4Digest, value: Int) =
    Integer.rotateLeft(inOff + part + shift, value)

fun appendClassNameAndSuffix(prototype: Class<*>, builder: StringBuilder, suffix: String) {
    builder.append(prototype.name)
    builder.append(suffix)
}

fun appendClassNameSuffixString(prototype: Class<*>, builder: StringBuilder, suffix: String): String {
    builder.append(prototype.name)
    builder.append(suffix)
    return builder.toString()
}

fun logConcatenated(firstLevel: String, secondLevel: String, logger: Logger) {
    logger.d(firstLevel + secondLevel)
}

/**
 * The simple name appears twice: class Foo with (" -> ", "!") gives "Foo -> Foo!".
 */
fun appendSimpleClassNames(prototype: Class<*>, builder: StringBuilder, middle: String, suffix: String): String {
    builder.append(prototype.simpleName)
    builder.append(middle)
    builder.append(prototype.simpleName)
    builder.append(suffix)
    return builder.toString()
}

fun digestRipemd320Offset(inOff: Int, part: Int, digest: RIPEMD320Digest, offset: Int, shift: Int): Int =
    Integer.rotateLeft(inOff + part, offset) + shift

fun appendExceptionString(exception: Exception, builder: StringBuilder): String {
    builder.append(exception.toString())
    return builder.toString()
}

/**
 * The registered implementation name is prefixOne + prefixTwo, tied to suffixName and the OID.
 */
fun registerConcatenatedOid(
    prefixOne: String,
    prefixTwo: String,
    provider: ConfigurableProvider,
    suffixName: String,
    oid: ASN1ObjectIdentifier
) {
    provider.addAlgorithm(suffixName, oid, prefixOne + prefixTwo)
}

fun appendObjectClassName(prototype: Any, builder: StringBuilder): String {
    builder.append(prototype.javaClass.name)
    return builder.toString()
}

/**
 * The four parts are appended in parameter order, and the caller reads the result from the
 * builder.
 */
fun appendFourStrings(
    builder: StringBuilder,
    oid: String,
    messageDigestKey: String,
    middle: String,
    suffix: String
) {
    builder.append(oid)
    builder.append(messageDigestKey)
    builder.append(middle)
    builder.append(suffix)
}

fun appendObjectClassNameAndSuffix(prototype: Any, builder: StringBuilder, suffix: String): String {
    builder.append(prototype.javaClass.name)
    builder.append(suffix)
    return builder.toString()
}

/**
 * The builder's content after both appends is registered as the value under key.
 */
fun appendAndRegisterString(
    builder: StringBuilder,
    name: String,
    oid: String,
    provider: ConfigurableProvider,
    key: String
) {
    builder.append(name)
    builder.append(oid)
    provider.addAlgorithm(key, builder.toString())
}

fun concatStringAndInt(prefix: String, number: Int) = prefix + number

/**
 * The flag's value is decoded from the packed flags int.
 */
fun readBooleanFlag(field: Flags.BooleanFlagField, flags: Int, name: String): Boolean =
    field.get(flags)

/**
 * The start is the first index of the character plus offset: "host/path" with '/' and 1 gives
 * "path". When the character is missing, indexOf returns -1, so the start becomes offset - 1. A
 * start outside the string throws.
 */
fun substringAfterIndex(hostAndUri: String, searchChar: Int, offset: Int): String {
    val startIndex = hostAndUri.indexOf(searchChar.toChar()) + offset
    return hostAndUri.substring(startIndex)
}

/**
 * BigInteger.mod always returns a value in [0, inOff), so -7 mod 5 gives 3. inOff must be
 * positive, or mod throws ArithmeticException.
 */
fun bigIntegerModToInt(inOff: Long, bigInteger: BigInteger): Int {
    return bigInteger.mod(BigInteger.valueOf(inOff)).toInt()
}

fun concatStringIntString(prefix: String, number: Int, suffix: String) = prefix + number + suffix

/**
 * A null value becomes "null", whose length is 4, so (null, 1) gives 5.
 */
fun stringLengthPlusInt(value: String?, increment: Int) = value.toString().length + increment

fun concatTwoIntsAndStrings(first: String, firstInt: Int, second: String, secondInt: Int) =
    first + firstInt + second + secondInt

fun concatStringAndLong(first: String, second: Long) = first + second

fun digestMd5Mix(inOff: Int, first: Int, second: Int, digest: MD5Digest, offset: Int, addend: Int): Int =
    Integer.rotateLeft(first + second + inOff, offset) + addend

fun concatStringAndUri(prefix: String, uri: Uri) = prefix + uri

fun concatStringFragmentString(prefix: String, fragment: Fragment, suffix: String) =
    prefix + fragment + suffix
