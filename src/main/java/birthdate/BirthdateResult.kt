package birthdate

import com.github.michaelbull.result.Result
import java.util.Date

/**
 * date may be null; the validation result is Ok(Unit) or the first rule the date breaks.
 */
data class BirthdateResult(
    val date: Date?,
    val validationResult: Result<Unit, BirthdateValidationError>,
)
