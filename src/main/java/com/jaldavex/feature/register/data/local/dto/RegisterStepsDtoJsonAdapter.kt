/*
 * Converts RegisterStepsDto to and from a JSON object with Moshi, using one field adapter per
 * value type, each obtained from Moshi when this adapter is built. Reading walks the object's keys
 * and matches each against the options table. It decodes the value with the matching field adapter
 * and clears a bit in an int mask, so a key that was absent can be told apart from a key holding
 * null. When all thirty keys were present the constructor is called directly; otherwise a
 * reflective constructor taking that mask is found once, kept in constructorCache, and fills in
 * defaults for the absent keys. Writing emits the same thirty keys in the same order.
 */
package com.jaldavex.feature.register.data.local.dto

import com.jaldavex.sdk.secure.ProtectedPropertyJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import model.Gender
import model.ProductType
import java.lang.reflect.Constructor

/**
 * Every field adapter is requested from the given Moshi instance here, so construction fails if
 * Moshi cannot supply an adapter for Gender, ProtectedPropertyJson, ProductType or any nested DTO
 * type.
 */
class RegisterStepsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegisterStepsDto>() {

    /**
     * Each name's position is both its branch number in fromJson and the bit it clears in mask0:
     * gender is 0 and bit 0, and currency is 29 and bit 29. Inserting or reordering names shifts
     * every later branch and bit, so fromJson must change with it. Matching is exact, so a key
     * spelled differently, such as firstNamesList, falls into the skip branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "gender",
        "firstname",
        "firstnamesList",
        "lastname",
        "birthdate",
        "username",
        "password",
        "email",
        "phoneNumber",
        "address",
        "additionalAddress",
        "town",
        "birthplaceCountry",
        "birthplaceTown",
        "conditions",
        "newsletter",
        "referral",
        "promotionalCode",
        "postCode",
        "docUploadFFenabled",
        "district",
        "civilId",
        "taxId",
        "idNumber",
        "nationality",
        "job",
        "welcomeXpChoice",
        "pesel",
        "country",
        "currency",
    )

    private val genderAdapter: JsonAdapter<Gender> = moshi.adapter(
        Gender::class.java,
        emptySet(),
        "gender",
    )

    /**
     * Reused for all thirteen plain String properties, so it must stay nullable because any of
     * them may hold null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "firstname",
    )

    /**
     * Built for List<String> through Types.newParameterizedType so that Moshi picks its collection
     * adapter; a JSON null for this key is rejected in fromJson rather than stored.
     */
    private val stringListAdapter: JsonAdapter<List<String?>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "firstNamesList",
    )

    /**
     * Serves both password and email, the only ProtectedPropertyJson properties; as with the list,
     * a JSON null for either is rejected in fromJson.
     */
    private val protectedPropertyAdapter: JsonAdapter<ProtectedPropertyJson> = moshi.adapter(
        ProtectedPropertyJson::class.java,
        emptySet(),
        "password",
    )

    private val townDtoAdapter: JsonAdapter<TownDto?> = moshi.adapter(
        TownDto::class.java,
        emptySet(),
        "town",
    )

    private val countryDtoAdapter: JsonAdapter<CountryDto?> = moshi.adapter(
        CountryDto::class.java,
        emptySet(),
        "birthplaceCountry",
    )

    /**
     * Uses the boxed Boolean class because conditions, newsletter and docUploadFFenabled are
     * nullable, so a JSON null can be carried through.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "conditions",
    )

    private val referralCodeDtoAdapter: JsonAdapter<RegisterReferralCodeDto?> = moshi.adapter(
        RegisterReferralCodeDto::class.java,
        emptySet(),
        "referral",
    )

    private val districtDtoAdapter: JsonAdapter<DistrictDto?> = moshi.adapter(
        DistrictDto::class.java,
        emptySet(),
        "district",
    )

    private val professionDtoAdapter: JsonAdapter<ProfessionDto?> = moshi.adapter(
        ProfessionDto::class.java,
        emptySet(),
        "job",
    )

    private val welcomeXpChoiceAdapter: JsonAdapter<ProductType?> = moshi.adapter(
        ProductType::class.java,
        emptySet(),
        "welcomeXpChoice",
    )

    private val currencyDtoAdapter: JsonAdapter<CurrencyDto?> = moshi.adapter(
        CurrencyDto::class.java,
        emptySet(),
        "currency",
    )

    /**
     * Filled on the first read that lacks a key. It is volatile so a constructor stored by one
     * thread is seen by the others; threads that race each look up the same constructor.
     */
    @Volatile
    private var constructorCache: Constructor<RegisterStepsDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RegisterStepsDto)"

    /**
     * The reader must sit at a JSON object, or beginObject throws. Unknown keys are skipped, and a
     * repeated key overwrites the earlier value. Only firstnamesList, password and email reject an
     * explicit null.
     */
    override fun fromJson(reader: JsonReader): RegisterStepsDto {
        reader.beginObject()
        var localGender: Gender? = null
        var firstName: String? = null
        var firstnamesList: List<String?>? = null
        var lastName: String? = null
        var birthDate: String? = null
        var username: String? = null
        var password: ProtectedPropertyJson? = null
        var email: ProtectedPropertyJson? = null
        var phoneNumber: String? = null
        var address: String? = null
        var additionalAddress: String? = null
        var town: TownDto? = null
        var birthplaceCountry: CountryDto? = null
        var birthplaceTown: TownDto? = null
        var conditions: Boolean? = null
        var newsletter: Boolean? = null
        var referral: RegisterReferralCodeDto? = null
        var promotionalCode: String? = null
        var postCode: String? = null
        var docUploadFFenabled: Boolean? = null
        var district: DistrictDto? = null
        var civilId: String? = null
        var taxId: String? = null
        var idNumber: String? = null
        var nationality: CountryDto? = null
        var job: ProfessionDto? = null
        var welcomeXpChoice: ProductType? = null
        var pesel: String? = null
        var country: CountryDto? = null
        var currency: CurrencyDto? = null
        // Starts with all 32 bits set, and each recognised key clears its own bit, so a set bit
        // from 0 to 29 marks a key never seen. Bits 30 and 31 have no key and stay set. Presence
        // is tracked here rather than in the locals because a key present with null must still
        // override the default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1, so the key is not in options. The name and its whole
                    // value, nested or not, are consumed so the next pass starts at the following
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    localGender = genderAdapter.fromJson(reader)
                    // 0xfffffffe is every bit except bit 0; each later branch clears the bit equal
                    // to its branch number in the same way.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    firstName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // Throws instead of storing null because firstNamesList is passed as a
                    // non-null List<String>. The error names both the property firstNamesList and
                    // the JSON key firstnamesList.
                    firstnamesList = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "firstNamesList",
                        "firstnamesList",
                        reader,
                    )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    lastName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    birthDate = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    username = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    // A JSON null fails here, while an absent key leaves bit 6 set and lets the
                    // default apply; email below follows the same rule with bit 7.
                    password = protectedPropertyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "password",
                        "password",
                        reader,
                    )
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    email = protectedPropertyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "email",
                        "email",
                        reader,
                    )
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    phoneNumber = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    address = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    additionalAddress = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    town = townDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    birthplaceCountry = countryDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    birthplaceTown = townDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    conditions = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    newsletter = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    referral = referralCodeDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    promotionalCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    postCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    // The JSON key is docUploadFFenabled while the constructor parameter is
                    // docUploadFFEnabled; this branch is what links the two spellings.
                    docUploadFFenabled = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    district = districtDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    civilId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    taxId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    idNumber = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    nationality = countryDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    job = professionDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    welcomeXpChoice = welcomeXpChoiceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    pesel = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    country = countryDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                29 -> {
                    currency = currencyDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xdfffffff.toInt()
                }
            }
        }
        // Consumes the closing brace before the object is built, leaving the reader just past this
        // object for any caller that reads further.
        reader.endObject()
        // 0xc0000000 is what remains once bits 0 to 29 are all cleared, so this branch runs only
        // when all thirty keys were present. The casts below then hold because the three non-null
        // properties would already have thrown on null.
        if (mask0 == 0xc0000000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return RegisterStepsDto(
                gender = localGender,
                firstname = firstName,
                firstNamesList = firstnamesList as List<String>,
                lastname = lastName,
                birthdate = birthDate,
                username = username,
                password = password as ProtectedPropertyJson,
                email = email as ProtectedPropertyJson,
                phoneNumber = phoneNumber,
                address = address,
                additionalAddress = additionalAddress,
                town = town,
                birthplaceCountry = birthplaceCountry,
                birthplaceTown = birthplaceTown,
                conditions = conditions,
                newsletter = newsletter,
                referral = referral,
                promotionalCode = promotionalCode,
                postCode = postCode,
                docUploadFFEnabled = docUploadFFenabled,
                district = district,
                civilId = civilId,
                taxId = taxId,
                idNumber = idNumber,
                nationality = nationality,
                job = job,
                welcomeXpChoice = welcomeXpChoice,
                pesel = pesel,
                country = country,
                currency = currency,
            )
        } else {
            // Example: JSON holding only gender and email leaves mask0 as 0xffffff7e, with bits 0
            // and 7 clear, so this constructor gets that mask and applies defaults for the other
            // 28 parameters. The type list must name every constructor parameter in declaration
            // order, with boxed Boolean for the nullable flags, then the int mask and the marker
            // type. A mismatch makes getDeclaredConstructor throw NoSuchMethodException.
            val localConstructor: Constructor<RegisterStepsDto> = this.constructorCache ?:
                RegisterStepsDto::class.java.getDeclaredConstructor(
                    Gender::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    ProtectedPropertyJson::class.java,
                    ProtectedPropertyJson::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    TownDto::class.java,
                    CountryDto::class.java,
                    TownDto::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    RegisterReferralCodeDto::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    DistrictDto::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    CountryDto::class.java,
                    ProfessionDto::class.java,
                    ProductType::class.java,
                    String::class.java,
                    CountryDto::class.java,
                    CurrencyDto::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorCache = it }
            // Absent keys are passed as null here, including the non-null list, password and
            // email. Each set mask bit tells the constructor to replace that null with its
            // default, and the trailing null fills the marker slot.
            return localConstructor.newInstance(
                localGender,
                firstName,
                firstnamesList,
                lastName,
                birthDate,
                username,
                password,
                email,
                phoneNumber,
                address,
                additionalAddress,
                town,
                birthplaceCountry,
                birthplaceTown,
                conditions,
                newsletter,
                referral,
                promotionalCode,
                postCode,
                docUploadFFenabled,
                district,
                civilId,
                taxId,
                idNumber,
                nationality,
                job,
                welcomeXpChoice,
                pesel,
                country,
                currency,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes every property under the key fromJson reads, in options order, so the output can be
     * read back. Null properties go to their adapters as null, and whether their keys appear then
     * depends on the writer's serializeNulls setting. A null value itself is refused; wrap this
     * adapter with nullSafe to allow it.
     */
    override fun toJson(writer: JsonWriter, value: RegisterStepsDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gender")
        genderAdapter.toJson(writer, value.gender)
        writer.name("firstname")
        stringAdapter.toJson(writer, value.firstname)
        writer.name("firstnamesList")
        stringListAdapter.toJson(writer, value.firstNamesList)
        writer.name("lastname")
        stringAdapter.toJson(writer, value.lastname)
        writer.name("birthdate")
        stringAdapter.toJson(writer, value.birthdate)
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.name("password")
        protectedPropertyAdapter.toJson(writer, value.password)
        writer.name("email")
        protectedPropertyAdapter.toJson(writer, value.email)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.name("additionalAddress")
        stringAdapter.toJson(writer, value.additionalAddress)
        writer.name("town")
        townDtoAdapter.toJson(writer, value.town)
        writer.name("birthplaceCountry")
        countryDtoAdapter.toJson(writer, value.birthplaceCountry)
        writer.name("birthplaceTown")
        townDtoAdapter.toJson(writer, value.birthplaceTown)
        writer.name("conditions")
        booleanAdapter.toJson(writer, value.conditions)
        writer.name("newsletter")
        booleanAdapter.toJson(writer, value.newsletter)
        writer.name("referral")
        referralCodeDtoAdapter.toJson(writer, value.referral)
        writer.name("promotionalCode")
        stringAdapter.toJson(writer, value.promotionalCode)
        writer.name("postCode")
        stringAdapter.toJson(writer, value.postCode)
        // Reads docUploadFFEnabled but writes it under docUploadFFenabled, the key fromJson
        // expects.
        writer.name("docUploadFFenabled")
        booleanAdapter.toJson(writer, value.docUploadFFEnabled)
        writer.name("district")
        districtDtoAdapter.toJson(writer, value.district)
        writer.name("civilId")
        stringAdapter.toJson(writer, value.civilId)
        writer.name("taxId")
        stringAdapter.toJson(writer, value.taxId)
        writer.name("idNumber")
        stringAdapter.toJson(writer, value.idNumber)
        writer.name("nationality")
        countryDtoAdapter.toJson(writer, value.nationality)
        writer.name("job")
        professionDtoAdapter.toJson(writer, value.job)
        writer.name("welcomeXpChoice")
        welcomeXpChoiceAdapter.toJson(writer, value.welcomeXpChoice)
        writer.name("pesel")
        stringAdapter.toJson(writer, value.pesel)
        writer.name("country")
        countryDtoAdapter.toJson(writer, value.country)
        writer.name("currency")
        currencyDtoAdapter.toJson(writer, value.currency)
        writer.endObject()
    }
}
