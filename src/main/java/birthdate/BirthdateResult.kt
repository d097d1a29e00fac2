package birthdate

import com.github.michaelbull.result.Result
import java.util.Date

/**
 * date may be null; the validation result keeps untyped value and error.
 */
data class BirthdateResult(
    val date: Date?,
    val validationResult: Result<*, *>,
)
