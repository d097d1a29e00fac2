/*
 * Bundles the outcome of a login, such as status, failure details, account, tokens and digests, so
 * it can travel through a Parcel. writeToParcel and LoggedInLoginCreator.createFromParcel walk the
 * fields in the same order. The nested types from this package go inline behind a 1/0 presence int
 * and are rebuilt through their own CREATORs. Token, each Digest and RegulationToken go through
 * writeParcelable and readParcelable, which record their own class and null state.
 */
package com.jaldavex.login.model

import android.os.Parcel
import android.os.Parcelable
import app.auth.LoginStatus

import com.jaldavex.user.domain.user.Digest
import com.jaldavex.user.domain.user.Token
import com.jaldavex.user.regulation.RegulationToken

import java.util.ArrayList
import java.util.Date

data class LoggedInLogin(
    val id: String,
    val status: LoginStatus,
    val loginFailedInfo: LoginFailedInfo?,
    private val createdAt: Date?,
    private val clientInfo: ClientInfo?,
    private val login: String,
    private val fingerprint: String?,
    val account: AccountModel?,
    val token: Token?,
    private val twoFaChallengeUrl: String?,
    val digests: List<Digest>?,
    private val accessToken: String?,
    val regulationToken: RegulationToken?,
) : Login(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoggedInLogin> = LoggedInLoginCreator()
    }

    class LoggedInLoginCreator: Parcelable.Creator<LoggedInLogin> {

        /**
         * Each read mirrors one write in writeToParcel. Status comes back via valueOf on the
         * stored enum name, which throws if that name is not a LoginStatus constant.
         */
        override fun createFromParcel(source: Parcel): LoggedInLogin =
            LoggedInLogin(
                id = source.readString()!!,
                status = LoginStatus.valueOf(source.readString()!!),
                loginFailedInfo = if (source.readInt() != 0) LoginFailedInfo.CREATOR.createFromParcel(source) else null,
                createdAt = source.readSerializable() as Date?,
                clientInfo = if (source.readInt() != 0) ClientInfo.CREATOR.createFromParcel(source) else null,
                login = source.readString()!!,
                fingerprint = source.readString(),
                account = if (source.readInt() != 0) AccountModel.CREATOR.createFromParcel(source) else null,
                token = source.readParcelable(LoggedInLogin::class.java.classLoader),
                twoFaChallengeUrl = source.readString(),
                digests = if (source.readInt() != 0) {
                    // The count follows the presence flag. For example, two digests are stored as
                    // 1, 2 and then two parcelables, while a null list is the single int 0.
                    val size = source.readInt()
                    // Pre-sizes the list and appends one digest per iteration. When size is 0, the
                    // range 1..0 is empty and the list stays empty.
                    ArrayList<Digest>(size).apply {
                        (1..size).forEach { _ ->
                            add(source.readParcelable<Digest>(LoggedInLogin::class.java.classLoader)!!)
                        }
                    }
                } else null,
                accessToken = source.readString(),
                regulationToken = source.readParcelable(LoggedInLogin::class.java.classLoader),
            )

        /**
         * Gives back an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<LoggedInLogin?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Keep this order the same as the reads in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Stores the enum by name, so decoding depends on the constant names rather than their
        // positions.
        parcel.writeString(status.name)
        // The object is written inline without a class marker, so the reader calls
        // LoginFailedInfo.CREATOR directly after seeing the 1.
        if (loginFailedInfo != null) {
            parcel.writeInt(1)
            loginFailedInfo.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // writeSerializable accepts a null Date, and readSerializable gives null back for it.
        parcel.writeSerializable(createdAt)
        if (clientInfo != null) {
            parcel.writeInt(1)
            clientInfo.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(login)
        parcel.writeString(fingerprint)
        if (account != null) {
            parcel.writeInt(1)
            account.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // writeParcelable stores the class name, or a null marker, so no separate presence flag is
        // needed here.
        parcel.writeParcelable(token, flags)
        parcel.writeString(twoFaChallengeUrl)
        // Writes the presence flag, then the size, then each element, matching the reader's three
        // steps.
        if (digests != null){
            parcel.writeInt(1)
            parcel.writeInt(digests.size)
            digests.forEach {
                parcel.writeParcelable(it, flags)
            }
        }else{
            parcel.writeInt( 0 )
        }
        parcel.writeString(accessToken)
        parcel.writeParcelable(regulationToken, flags)
    }
}
