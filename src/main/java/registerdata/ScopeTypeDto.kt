package registerdata

/**
 * Which proofs a verification request covers, as the registration API takes it.
 */
enum class ScopeTypeDto {
    ALL,
    IDENTITY,
    ADDRESS
}
