/*
 * Defines the registered-user domain model, hand-written Android Parcelable support for it, and
 * mappers that build it from two DTO shapes or convert it for analytics and for `DomainUser`.
 * `writeToParcel` and `Creator.createFromParcel` form one serialized layout: fields go out and
 * come back in one fixed sequence, so any field change must be made at the same position in both.
 * Both DTO mappers run the numeric register code through `toRegisterCode` and turn null boolean
 * flags into false.
 */
package com.jaldavex.androidusermodule.domain.user.model

import android.os.Parcel
import android.os.Parcelable
import app.core.analytics.model.AnalyticsUser
import app.core.util.extensions.orFalse
import com.jaldavex.data.register.UserV3Dto
import com.jaldavex.data.registerweb.UserV1Dto
import com.jaldavex.sdk.secure.ProtectedProperty
import com.jaldavex.user.domain.user.DomainUser

/**
 * Data class representing a registered user.
 *
 * @property userId                User identifier.
 * @property username              Username
 * @property email                 Email
 * @property currency              Currency code
 * @property currencySymbol        Currency symbol
 * @property culture               Culture code
 * @property siteCode              Site code
 * @property languageCode          Language code
 * @property countryCode           Country code
 * @property isRestrictedAccess    Is the access to this platform restricted?
 * @property isRestrictedForMarketingReasons    Is the account restricted for marketing reasons?
 * @property lastLoginDate         Date of user's last login
 * @property legalAuth             Legal authorization
 * @property segment               User Segment
 * @property registerCode          Register Code [RegisterCode]
 * */
data class User(
    val userId: Long?,
    val username: ProtectedProperty<String>,
    val email: ProtectedProperty<String>,
    val currency: String?,
    val currencySymbol: String?,
    val culture: String?,
    val siteCode: String?,
    val languageCode: String?,
    val countryCode: String?,
    val isRestrictedAccess: Boolean,
    val isRestrictedForMarketingReasons: Boolean,
    val lastLoginDate: String?,
    val legalAuth: LegalAuth?,
    val segment: String?,
    val registerCode: RegisterCode
) : Parcelable {
    companion object {
        @Suppress("UNUSED")
        @JvmField
        val CREATOR: Parcelable.Creator<User> = Creator()
    }

    class Creator : Parcelable.Creator<User> {
        /**
         * Reads in exactly the order `writeToParcel` writes. Nullable `userId` and `legalAuth` are
         * preceded by an int flag, so a flag of 0 skips the value read. `registerCode` is restored
         * by constant name through `valueOf`, which throws for a name that matches no constant.
         * The `!!` on `username` and `email` throws if either was read as null.
         */
        override fun createFromParcel(source: Parcel): User =
            User(
                userId = if (source.readInt() != 0) source.readLong() else null,
                username = source.readParcelable<ProtectedProperty<String>>(User::class.java.classLoader)!!,
                email = source.readParcelable<ProtectedProperty<String>>(User::class.java.classLoader)!!,
                currency = source.readString(),
                currencySymbol = source.readString(),
                culture = source.readString(),
                siteCode = source.readString(),
                languageCode = source.readString(),
                countryCode = source.readString(),
                isRestrictedAccess = (source.readInt() != 0),
                isRestrictedForMarketingReasons = (source.readInt() != 0),
                lastLoginDate = source.readString(),
                legalAuth = if (source.readInt() != 0) LegalAuth.CREATOR.createFromParcel(source) else null,
                segment = source.readString(),
                registerCode = RegisterCode.valueOf(source.readString()!!)
            )

        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * The order of these writes is the parcel layout `createFromParcel` depends on. For example, a
     * null `userId` writes only the int 0, and the reader then skips `readLong`, so the next value
     * it reads is `username`.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (userId != null) {
            dest.writeInt(1)
            dest.writeLong(userId)
        } else {
            dest.writeInt(0)
        }
        dest.writeParcelable(username, flags)
        dest.writeParcelable(email, flags)
        dest.writeString(currency)
        dest.writeString(currencySymbol)
        dest.writeString(culture)
        dest.writeString(siteCode)
        dest.writeString(languageCode)
        dest.writeString(countryCode)
        // Booleans are stored as ints, 1 for true and 0 for false, and any non-zero int reads back
        // as true.
        dest.writeInt(if (isRestrictedAccess) 1 else 0)
        dest.writeInt(if (isRestrictedForMarketingReasons) 1 else 0)
        dest.writeString(lastLoginDate)
        if (legalAuth != null) {
            dest.writeInt(1)
            // Written inline with flags 0, not through `writeParcelable`, so no class name goes
            // into the parcel. The reader must therefore call `LegalAuth.CREATOR` directly.
            legalAuth.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(segment)
        // The constant's name is stored, not its numeric `value`, so it must still match a
        // constant when read back.
        dest.writeString(registerCode.name)
    }
}

/**
 * Only the id, currency and segment reach analytics. No username or email is copied.
 */
fun User.toAnalytics(): AnalyticsUser =
    AnalyticsUser(
        userId = userId,
        currency = currency,
        segment = segment
    )

/**
 * Wraps `username` and `email` in `ProtectedProperty`. A null `isRestrictedAccess` becomes false,
 * and a register code matching no constant becomes `UNKNOWN_ERROR`.
 */
fun UserV3Dto.toDomain(): User =
    User(
        userId,
        ProtectedProperty(username),
        ProtectedProperty(email),
        currency,
        currencySymbol,
        culture,
        siteCode,
        languageCode,
        countryCode,
        isRestrictedAccess.orFalse(),
        isRestrictedForMarketingReasons.orFalse(),
        lastLoginDate,
        legalAuth?.toDomain(),
        segment,
        toRegisterCode(registerCode)
    )

// Unknown values fall back to UNKNOWN_ERROR
private fun toRegisterCode(value: Int): RegisterCode =
    RegisterCode.values().firstOrNull { value == it.value } ?: RegisterCode.UNKNOWN_ERROR

/**
 * Null fields are replaced with fixed defaults. A user with a null `userId` and null `currency`
 * maps to id 0L and an empty currency string.
 */
fun User.toUserDomain(): DomainUser =
    DomainUser(
        userId = userId ?: 0L,
        username = ProtectedProperty(
            username.value ?: ""
        ),
        currency = currency ?: "",
        segment = segment ?: "",
        siteCode = siteCode ?: "",
        languageCode = languageCode ?: "",
        isRestrictedForMarketingReasons = isRestrictedForMarketingReasons.orFalse()
    )

/**
 * Performs the same field-by-field mapping as the `UserV3Dto` mapper, so a change to one usually
 * needs the same change in the other.
 */
fun UserV1Dto.toDomain(): User =
    User(
        userId,
        ProtectedProperty(username),
        ProtectedProperty(email),
        currency,
        currencySymbol,
        culture,
        siteCode,
        languageCode,
        countryCode,
        isRestrictedAccess.orFalse(),
        isRestrictedForMarketingReasons.orFalse(),
        lastLoginDate,
        legalAuth?.toDomain(),
        segment,
        toRegisterCode(registerCode)
    )
