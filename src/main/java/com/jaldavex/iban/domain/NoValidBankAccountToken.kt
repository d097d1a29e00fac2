/*
 * A single shared exception instance, carrying no message or cause.
 */
package com.jaldavex.iban.domain

object NoValidBankAccountToken : java.lang.Exception()
