/*
 * Converts RegisterModelDto to and from a JSON object with 37 keys, routing each value through one
 * of six per-type Moshi adapters built once in the constructor. fromJson matches each key to an
 * index in options, stores the value in a local and clears that index's bit in one of two Int
 * masks. When every key was present it calls the primary constructor; otherwise it passes the
 * masks to Kotlin's synthetic default-arguments constructor, which it finds by reflection once and
 * caches in constructorRef. toJson writes the same keys in the same order, so the names in options
 * and in toJson must stay in step.
 */
package com.jaldavex.feature.register.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Maps RegisterModelDto to and from JSON. The keys "FirstNamesList" and "CyroVanChoice" are
 * capitalised, unlike their property names, and both directions must use the same spelling.
 */
class RegisterModelDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterModelDto>() {
  /**
   * The position of each name is the index selectName returns, and it fixes both the when branch
   * and the mask bit: index n below 32 clears bit n of bitmask0, and index n from 32 up clears bit
   * n minus 32 of bitmask1. Inserting or reordering a name shifts every later branch and bit.
   */
  private val options =
    JsonReader.Options.of(
      "gender",
      "firstName",
      "FirstNamesList",
      "surname",
      "birthdate",
      "email",
      "conditions",
      "newsletter",
      "address",
      "postCode",
      "addressComplement",
      "town",
      "districtId",
      "country",
      "professionId",
      "birthCountry",
      "birthTown",
      "birthPostCode",
      "mobileNumber",
      "nationality",
      "civilId",
      "taxId",
      "noId",
      "idNumber",
      "userName",
      "password",
      "securityQuestion",
      "securityAnswer",
      "introducer",
      "promotionalCode",
      "partnerNewsletter",
      "currency",
      "iovationBlackBox",
      "affiliate",
      "pesel",
      "CyroVanChoice",
      "registrationDocumentsUuid"
    )

  /**
   * Shared by every nullable String property; the "gender" argument is only the property name
   * Moshi uses in its error messages.
   */
  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "gender")

  /**
   * Reads and writes the list as a JSON array of strings; fromJson rejects a JSON null for
   * FirstNamesList.
   */
  private val firstNamesListAdapter = moshi.adapter<List<String>>(
    Types.newParameterizedType(
      List::class.java,
      String::class.java
    ), emptySet(), "firstNamesList"
  )

  /**
   * Boxed Boolean so a JSON null maps to null; also reused for newsletter and partnerNewsletter.
   */
  private val conditionsAdapter = moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "conditions")

  /**
   * Boxed Long, so professionId may be null as well as absent.
   */
  private val professionIdAdapter = moshi.adapter<Long>(Long::class.javaObjectType, emptySet(), "professionId")

  /**
   * Primitive boolean, matching the primitive boolean slot for noId in the constructor signature
   * looked up in fromJson.
   */
  private val noIdAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "noId")

  private val affiliateAdapter = moshi.adapter<AffiliateDto>(AffiliateDto::class.java, emptySet(), "affiliate")

  @Volatile
  private var constructorRef: Constructor<RegisterModelDto>? = null

  override fun toString(): String {
    return "GeneratedJsonAdapter(RegisterModelDto)"
  }

  /**
   * Reads one JSON object. Unknown keys are skipped, a repeated key keeps its last value, and a
   * JSON null for FirstNamesList or noId throws instead of producing a DTO.
   */
  override fun fromJson(reader: JsonReader): RegisterModelDto {
    reader.beginObject()
    // Each cleared bit marks a property read from JSON; properties whose bits stay set use their defaults.
    var bitmask0 = -1
    var bitmask1 = -1
    var gender: String? = null
    var firstName: String? = null
    // Stays null until FirstNamesList is read; the !! on the all-present path is reached only
    // after branch 2 has stored a non-null list.
    var firstNamesList: List<String>? = null
    var surname: String? = null
    var birthdate: String? = null
    var email: String? = null
    var conditions: Boolean? = null
    var newsletter: Boolean? = null
    var address: String? = null
    var postCode: String? = null
    var addressComplement: String? = null
    var town: String? = null
    var districtId: String? = null
    var country: String? = null
    var professionId: Long? = null
    var birthCountry: String? = null
    var birthTown: String? = null
    var birthPostCode: String? = null
    var mobileNumber: String? = null
    var nationality: String? = null
    var civilId: String? = null
    var taxId: String? = null
    // Starts as false rather than null, so the noId!! passed to the reflective constructor does
    // not throw when the key is absent; the still-set bit 22 then makes the constructor use noId's
    // default instead.
    var noId: Boolean? = false
    var idNumber: String? = null
    var userName: String? = null
    var password: String? = null
    var securityQuestion: String? = null
    var securityAnswer: String? = null
    var introducer: String? = null
    var promotionalCode: String? = null
    var partnerNewsletter: Boolean? = null
    var currency: String? = null
    var iovationBlackBox: String? = null
    var affiliate: AffiliateDto? = null
    var pesel: String? = null
    var cyroVanChoice: String? = null
    var registrationDocumentsUuid: String? = null
    while (reader.hasNext()) {
      // selectName returns the matched index from options, or -1 for any other name without
      // consuming it.
      when (reader.selectName(options)) {
        0 -> {
          gender = stringAdapter.fromJson(reader)
          // The bit is cleared even when the value was JSON null, so an explicit null replaces the
          // property's default, while an absent key keeps the default.
          bitmask0 = bitmask0 and 0x1.inv()
        }

        1 -> {
          firstName = stringAdapter.fromJson(reader)
          bitmask0 = bitmask0 and 0x2.inv()
        }

        2 -> {
          // An explicit null fails with a JsonDataException naming both the property and its JSON
          // key, because the property is non-nullable.
          firstNamesList = firstNamesListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "firstNamesList", "FirstNamesList", reader
          )
          bitmask0 = bitmask0 and 0x4.inv()
        }

        3 -> {
          surname = stringAdapter.fromJson(reader)
          bitmask0 = bitmask0 and 0x8.inv()
        }

        4 -> {
          birthdate = stringAdapter.fromJson(reader)
          bitmask0 = bitmask0 and 0x10.inv()
        }

        5 -> {
          email = stringAdapter.fromJson(reader)
          bitmask0 = bitmask0 and 0x20.inv()
        }

        6 -> {
          conditions = conditionsAdapter.fromJson(reader)
          bitmask0 = bitmask0 and 0x40.inv()
        }

        7 -> {
          newsletter = conditionsAdapter.fromJson(reader)
          bitmask0 = bitmask0 and 0x80.inv()
        }

        8 -> {
          address = stringAdapter.fromJson(reader)
          bitmask0 = bitmask0 and 0x100.inv()
        }

        9 -> {
          postCode = stringAdapter.fromJson(reader)
          bitmask0 = bitmask0 and 0x200.inv()
        }

        10 -> {
          addressComplement = stringAdapter.fromJson(reader)
          bitmask0 = bitmask0 and 0x400.inv()
        }

        11 -> {
          town = stringAdapter.fromJson(reader)
          bitmask0 = bitmask0 and 0x800.inv()
        }

        12 -> {
          districtId = stringAdapter.fromJson(reader)
          bitmask0 = bitmask0 and 0x1000.inv()
        }

        13 -> {
          country = stringAdapter.fromJson(reader)
          bitmask0 = bitmask0 and 0x2000.inv()
        }

        14 -> {
          professionId = professionIdAdapter.fromJson(reader)
          bitmask0 = bitmask0 and 0x4000.inv()
        }

        15 -> {
          birthCountry = stringAdapter.fromJson(reader)
          bitmask0 = bitmask0 and 0x8000.inv()
        }

        16 -> {
          birthTown = stringAdapter.fromJson(reader)
          bitmask0 = bitmask0 and 0x10000.inv()
        }

        17 -> {
          birthPostCode = stringAdapter.fromJson(reader)
          bitmask0 = bitmask0 and 0x20000.inv()
        }

        18 -> {
          mobileNumber = stringAdapter.fromJson(reader)
          bitmask0 = bitmask0 and 0x40000.inv()
        }

        19 -> {
          nationality = stringAdapter.fromJson(reader)
          bitmask0 = bitmask0 and 0x80000.inv()
        }

        20 -> {
          civilId = stringAdapter.fromJson(reader)
          bitmask0 = bitmask0 and 0x100000.inv()
        }

        21 -> {
          taxId = stringAdapter.fromJson(reader)
          bitmask0 = bitmask0 and 0x200000.inv()
        }

        22 -> {
          // Null is rejected because noId is a non-nullable primitive in the DTO.
          noId = noIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "noId", "noId", reader
          )
          bitmask0 = bitmask0 and 0x400000.inv()
        }

        23 -> {
          idNumber = stringAdapter.fromJson(reader)
          bitmask0 = bitmask0 and 0x800000.inv()
        }

        24 -> {
          userName = stringAdapter.fromJson(reader)
          bitmask0 = bitmask0 and 0x1000000.inv()
        }

        25 -> {
          password = stringAdapter.fromJson(reader)
          bitmask0 = bitmask0 and 0x2000000.inv()
        }

        26 -> {
          securityQuestion = stringAdapter.fromJson(reader)
          bitmask0 = bitmask0 and 0x4000000.inv()
        }

        27 -> {
          securityAnswer = stringAdapter.fromJson(reader)
          bitmask0 = bitmask0 and 0x8000000.inv()
        }

        28 -> {
          introducer = stringAdapter.fromJson(reader)
          bitmask0 = bitmask0 and 0x10000000.inv()
        }

        29 -> {
          promotionalCode = stringAdapter.fromJson(reader)
          bitmask0 = bitmask0 and 0x20000000.inv()
        }

        30 -> {
          partnerNewsletter = conditionsAdapter.fromJson(reader)
          bitmask0 = bitmask0 and 0x40000000.inv()
        }

        31 -> {
          currency = stringAdapter.fromJson(reader)
          // 0x80000000 does not fit in an Int, so Kotlin reads it as a Long; toInt() gives
          // Int.MIN_VALUE, and inv() gives 0x7FFFFFFF, which clears only the sign bit.
          bitmask0 = bitmask0 and 0x80000000.toInt().inv()
        }

        32 -> {
          iovationBlackBox = stringAdapter.fromJson(reader)
          // From index 32 on, the bits move to bitmask1 and start again at bit 0.
          bitmask1 = bitmask1 and 0x1.inv()
        }

        33 -> {
          affiliate = affiliateAdapter.fromJson(reader)
          bitmask1 = bitmask1 and 0x2.inv()
        }

        34 -> {
          pesel = stringAdapter.fromJson(reader)
          bitmask1 = bitmask1 and 0x4.inv()
        }

        35 -> {
          cyroVanChoice = stringAdapter.fromJson(reader)
          bitmask1 = bitmask1 and 0x8.inv()
        }

        36 -> {
          registrationDocumentsUuid = stringAdapter.fromJson(reader)
          bitmask1 = bitmask1 and 0x10.inv()
        }

        -1 -> {
          // For an unknown key, both the name and its whole value are dropped, including nested
          // objects or arrays, so the loop resumes at the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The check passes only when all 37 keys were read. bitmask0 must be 0, and bitmask1 must have
    // only its low five bits cleared, since its upper 27 bits belong to no property. Example: with
    // every key present, bitmask1 is -1 with 0x1F cleared, which is 0xFFFFFFE0, so the direct
    // constructor is used.
    if (bitmask0 == 0 && bitmask1 == 0xffffffe0.toInt()) {
      // Fast path without reflection; the local districtId feeds districtCode, and cyroVanChoice
      // feeds welcomeXpChoice.
      return RegisterModelDto(
        gender = gender,
        firstName = firstName,
        firstNamesList = firstNamesList!!,
        surname = surname,
        birthdate = birthdate,
        email = email,
        conditions = conditions,
        newsletter = newsletter,
        address = address,
        postCode = postCode,
        addressComplement = addressComplement,
        town = town,
        districtCode = districtId,
        country = country,
        professionId = professionId,
        birthCountry = birthCountry,
        birthTown = birthTown,
        birthPostCode = birthPostCode,
        mobileNumber = mobileNumber,
        nationality = nationality,
        civilId = civilId,
        taxId = taxId,
        noId = noId!!,
        idNumber = idNumber,
        userName = userName,
        password = password,
        securityQuestion = securityQuestion,
        securityAnswer = securityAnswer,
        introducer = introducer,
        promotionalCode = promotionalCode,
        partnerNewsletter = partnerNewsletter,
        currency = currency,
        iovationBlackBox = iovationBlackBox,
        affiliate = affiliate,
        pesel = pesel,
        welcomeXpChoice = cyroVanChoice,
        registrationDocumentsUuid = registrationDocumentsUuid
      )
    } else {
      // Looks up the synthetic constructor Kotlin emits for default arguments: the 37 property
      // types in declaration order, then one Int mask per 32 parameters, then the marker. The
      // types must match exactly, including primitive boolean for noId, or the lookup throws
      // NoSuchMethodException whenever no constructor is cached yet.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RegisterModelDto> = this.constructorRef ?: RegisterModelDto::class.java.getDeclaredConstructor(
        String::class.java,
          String::class.java,
          List::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Boolean::class.javaObjectType,
          Boolean::class.javaObjectType,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Long::class.javaObjectType,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Boolean::class.javaPrimitiveType,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Boolean::class.javaObjectType,
          String::class.java,
          String::class.java,
          AffiliateDto::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
      // For each parameter whose bit is still set, the synthetic constructor ignores the value
      // passed and evaluates that parameter's default. Example: if only "email" was absent,
      // bitmask0 is 0x20, so email takes its declared default while every other value is used as
      // read. The final null fills the marker slot.
      return localConstructor.newInstance(
        gender,
        firstName,
        firstNamesList,
        surname,
        birthdate,
        email,
        conditions,
        newsletter,
        address,
        postCode,
        addressComplement,
        town,
        districtId,
        country,
        professionId,
        birthCountry,
        birthTown,
        birthPostCode,
        mobileNumber,
        nationality,
        civilId,
        taxId,
        noId!!,
        idNumber,
        userName,
        password,
        securityQuestion,
        securityAnswer,
        introducer,
        promotionalCode,
        partnerNewsletter,
        currency,
        iovationBlackBox,
        affiliate,
        pesel,
        cyroVanChoice,
        registrationDocumentsUuid,
        bitmask0,
        bitmask1,
        null
      )
    }
  }

  /**
   * Writes the properties in options order under the same spellings fromJson reads; districtCode
   * goes out as "districtId" and welcomeXpChoice as "CyroVanChoice", mirroring the reads.
   */
  override fun toJson(writer: JsonWriter, value: RegisterModelDto?) {
    if (value == null) {
      // A null DTO is rejected here; wrapping the adapter with nullSafe() writes a JSON null
      // instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // A name is emitted for every property, and whether a null value then appears or is dropped
    // follows the writer's serializeNulls setting.
    writer.name("gender")
    stringAdapter.toJson(writer, value.gender)
    writer.name("firstName")
    stringAdapter.toJson(writer, value.firstName)
    writer.name("FirstNamesList")
    firstNamesListAdapter.toJson(writer, value.firstNamesList)
    writer.name("surname")
    stringAdapter.toJson(writer, value.surname)
    writer.name("birthdate")
    stringAdapter.toJson(writer, value.birthdate)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("conditions")
    conditionsAdapter.toJson(writer, value.conditions)
    writer.name("newsletter")
    conditionsAdapter.toJson(writer, value.newsletter)
    writer.name("address")
    stringAdapter.toJson(writer, value.address)
    writer.name("postCode")
    stringAdapter.toJson(writer, value.postCode)
    writer.name("addressComplement")
    stringAdapter.toJson(writer, value.addressComplement)
    writer.name("town")
    stringAdapter.toJson(writer, value.town)
    writer.name("districtId")
    stringAdapter.toJson(writer, value.districtCode)
    writer.name("country")
    stringAdapter.toJson(writer, value.country)
    writer.name("professionId")
    professionIdAdapter.toJson(writer, value.professionId)
    writer.name("birthCountry")
    stringAdapter.toJson(writer, value.birthCountry)
    writer.name("birthTown")
    stringAdapter.toJson(writer, value.birthTown)
    writer.name("birthPostCode")
    stringAdapter.toJson(writer, value.birthPostCode)
    writer.name("mobileNumber")
    stringAdapter.toJson(writer, value.mobileNumber)
    writer.name("nationality")
    stringAdapter.toJson(writer, value.nationality)
    writer.name("civilId")
    stringAdapter.toJson(writer, value.civilId)
    writer.name("taxId")
    stringAdapter.toJson(writer, value.taxId)
    writer.name("noId")
    noIdAdapter.toJson(writer, value.noId)
    writer.name("idNumber")
    stringAdapter.toJson(writer, value.idNumber)
    writer.name("userName")
    stringAdapter.toJson(writer, value.userName)
    writer.name("password")
    stringAdapter.toJson(writer, value.password)
    writer.name("securityQuestion")
    stringAdapter.toJson(writer, value.securityQuestion)
    writer.name("securityAnswer")
    stringAdapter.toJson(writer, value.securityAnswer)
    writer.name("introducer")
    stringAdapter.toJson(writer, value.introducer)
    writer.name("promotionalCode")
    stringAdapter.toJson(writer, value.promotionalCode)
    writer.name("partnerNewsletter")
    conditionsAdapter.toJson(writer, value.partnerNewsletter)
    writer.name("currency")
    stringAdapter.toJson(writer, value.currency)
    writer.name("iovationBlackBox")
    stringAdapter.toJson(writer, value.iovationBlackBox)
    writer.name("affiliate")
    affiliateAdapter.toJson(writer, value.affiliate)
    writer.name("pesel")
    stringAdapter.toJson(writer, value.pesel)
    writer.name("CyroVanChoice")
    stringAdapter.toJson(writer, value.welcomeXpChoice)
    writer.name("registrationDocumentsUuid")
    stringAdapter.toJson(writer, value.registrationDocumentsUuid)
    writer.endObject()
  }
}
