package com.jaldavex.inappmessage

import com.jaldavex.inappmessage.dto.InAppMessageDto
import io.reactivex.Completable
import vt0.b_2
import vt0.f_2
import vt0.s_2
import vt0.t_2

interface InAppMessageApi {
    @f_2("v2/me/messages")
    fun fetchMessages(): io.reactivex.x_2<List<InAppMessageDto>>

    /**
     * The {id} placeholder must keep the same name as the string on the id parameter. The call
     * gives back only completion or an error, with no body.
     */
    @b_2("v2/me/messages/{id}")
    fun deleteMessage(@s_2("id") id: String, @t_2("definitive") isDefinitive: Boolean): Completable
}
