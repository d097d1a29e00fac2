package accountmenu

/**
 * The entries of the My Account menu; selecting one sends MyAccountEvent.MenuItemSelected.
 */
enum class AccountDestination {
    PersonalInfos,
    PaymentMethods,
    Documents,
    NotificationPreferences,
    Transactions,
    Messages,
    Referral,
    Settings,
    ContentCenter,
    Promocode,
    Help,
    TermsAndConditions,
    PrivacyPolicy,
    Cookies,
    ActivityDashboard,
    GarriRioLimits,
    GarriRioExclusion,
    IcjeTest,
    GarriRioInformation,
}
