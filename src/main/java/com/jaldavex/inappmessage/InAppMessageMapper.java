/*
 * Converts an in-app message DTO into a Template model object.
 */
package com.jaldavex.inappmessage;

import com.jaldavex.inappmessage.dto.InAppMessageDto;
import com.jaldavex.inappmessage.model.Template;

public interface InAppMessageMapper {
    Template toTemplate(InAppMessageDto inAppMessageDto);
}
