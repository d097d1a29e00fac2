/*
 * Fixed list of payment providers, with a private EnumEntries view built once from values().
 */
package app.payment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PaymentProvider {
    Card,
    PayPal,
    Skrill,
    Blik,
    TicketPremium,
    Paysafecard,
    BankTransfer,
    Multibanco,
    Przelewy24,
    MBWay,
    MBWayOneClick,
    ApplePay,
    GooglePay,
    MobileMoney;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
