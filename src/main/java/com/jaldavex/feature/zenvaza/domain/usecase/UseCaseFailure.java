package com.jaldavex.feature.zenvaza.domain.usecase;

/**
 * Has no fields or message, so callers can tell it apart only by its type.
 */
public final class UseCaseFailure extends Throwable {}
