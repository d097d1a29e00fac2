/*
 * Moshi adapter that maps Gender to and from its string value, with a fallback for strings it does
 * not recognise.
 */
package com.jaldavex.register.json

import app.account.Gender
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class GenderJsonAdapter
{
    @FromJson
    fun fromJson(type: String): Gender
    {
        return if (type == Gender.MALE.value)
        {
            Gender.MALE
        }
        else
        {
            // Any string other than MALE's value lands here, including empty or unknown values.
            Gender.FEMALE
        }
    }

    @ToJson
    fun toJson(type: Gender): String
    {
        return type.value
    }
}
