package com.common.form.text

/** The legacy register fields' text helpers, under the package name some fields import. */
typealias TextFieldUtils = lib.mobile.common.text.TextFieldUtils
