/*
 * Copies the four display fields from the transport object unchanged.
 */
package app.serverstate3

import com.jaldavex.serverstate.dto.ServerStateDisplayDto

fun ServerStateDisplayDto.toDisplay() = ServerStateDisplay(
    text = this.text,
    title = this.title,
    url = this.url,
    urlTitle = this.urlTitle,
)
