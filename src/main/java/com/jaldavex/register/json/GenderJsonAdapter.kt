package com.jaldavex.register.json

import com.jaldavex.register.domain.Gender2
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class GenderJsonAdapter
{
    @FromJson
    fun fromJson(type: String): Gender2
    {
        // Any string other than the MALE value, including unknown ones, becomes FEMALE.
        return if (type == Gender2.MALE.value())
        {
            Gender2.MALE
        }
        else
        {
            Gender2.FEMALE
        }
    }

    @ToJson
    fun toJson(type: Gender2): String
    {
        return type.value()
    }
}
