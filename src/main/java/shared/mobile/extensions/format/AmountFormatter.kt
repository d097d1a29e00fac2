package shared.mobile.extensions.format

/** The legacy amount formatter under the name the bet recap imports. */
typealias AmountFormatter = app.shared.sdk.format.AmountFormatter
