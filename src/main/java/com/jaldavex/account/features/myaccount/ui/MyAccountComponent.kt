/*
 * Renders the My Account screen in Compose from one MyAccountViewState and turns every interaction
 * into a MyAccountEvent sent through a single onEvent callback. MyAccountComponent collects the
 * view model's state and passes it to the stateless MyAccountView. That view stacks a header, the
 * balance card, four menu sections, a logout button and a footer in one scroll, and shows a modal
 * when the state holds one. Each section hands per-row view states to MenuItem, which hides, fades
 * and badges rows. Extension functions on the event lambda map each click to its event.
 */
package com.jaldavex.account.features.myaccount.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.text.style.Radius
import app.text.style.Spacing
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jaldavex.compose.animation.AmountAnimation
import com.jaldavex.compose.clickableIf
import com.jaldavex.compose.collectViewState
import com.jaldavex.compose.extensions.clickableNoIndication
import com.jaldavex.compose.extensions.testTag
import com.jaldavex.compose.widget.AutoResizeText
import com.jaldavex.tactics.badges.Badge
import com.jaldavex.tactics.badges.BadgeSize
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.StyledButton
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.toolbar.TitleHeaderComponent
import compose.text.StringResources
import designsystem.IconSize
import designsystem.amountStyle
import designsystem.balanceBackground
import designsystem.balanceDecorationTint
import designsystem.balanceLabelStyle
import designsystem.balanceLargeStyle
import designsystem.balanceStyle
import designsystem.cardBackground
import designsystem.chevronTint
import designsystem.contentPrimary
import designsystem.currencyLabelStyle
import designsystem.menuItemStyle
import designsystem.menuItemText
import designsystem.menuTitleStyle
import designsystem.screenBackground
import footer.view.FooterComponent
import icons.IconResources
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import compose.text.stringResourceWithPreview
import motion.Easings
import accountmenu.AccountDestination
import resources.RawResources

/**
 * Connects the view model to the stateless view. State comes from collectViewState, and onAction
 * and formatAmount are passed as function references, so MyAccountView itself only needs plain
 * state and lambdas.
 */
@Composable
fun MyAccountComponent(
    viewModel: MyAccountViewModel
) {
    // The delegated read makes this function recompose whenever the collected state emits a new
    // value.
    val viewState by viewModel.collectViewState()
    MyAccountView(
        viewState = viewState,
        onEvent = viewModel::onAction,
        formatAmount = viewModel::formatAmount
    )
}

/**
 * Only the inner column scrolls, so the title header stays fixed above the content. Every section
 * receives the whole onEvent lambda and chooses its own events. Whether a row shows, is dimmed or
 * reacts to clicks comes entirely from its item view state.
 */
@Composable
internal fun MyAccountView(
    viewState: MyAccountViewState,
    onEvent: (MyAccountEvent) -> Unit,
    formatAmount: (Double) -> String
) {
    Column(
        modifier = Modifier.fillMaxWidth().testTag("MyAccountView"),
    ) {
        // The header's left button sends CloseClicked.
        TitleHeaderComponent(onLeftButtonClick = { onEvent.onBackClick() })
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxWidth()
                .background(
                    color = MaterialTheme.colors.screenBackground
                )
                .padding(start = Spacing.Small.dp, top = Spacing.Medium.dp, end = Spacing.Small.dp),
        ) {
            BalanceSection(viewState, onEvent, formatAmount)
            AquisitionSection(
                contentCenter = viewState.contentCenterItemViewState,
                promoCode = viewState.promoCodeItemViewState,
                referFriend = viewState.referFriendItemViewState,
                onItemClick = onEvent,
            )
            MyAccountSection(
                personalInfo = viewState.personalInformationItemViewState,
                paymentMethods = viewState.paymentMethodsItemViewState,
                activity = viewState.transactionsItemViewState,
                messages = viewState.messagesItemViewState,
                documents = viewState.documentsItemViewState,
                settings = viewState.settingsItemViewState,
                notifications = viewState.notificationsItemViewState,
                onItemClick = onEvent,
            )
            GarriRioSection(
                activity = viewState.activityDashboardItemViewState,
                icjeTest = viewState.icjeTestItemViewState,
                limits = viewState.limitsItemViewState,
                exclusion = viewState.exclusionItemViewState,
                inform = viewState.informItemViewState,
                onItemClick = onEvent,
            )
            LinksSection(
                help = viewState.helpItemViewState,
                tnc = viewState.tutorialItemViewState,
                privacy = viewState.privacyPolicyItemViewState,
                cookies = viewState.cookiesItemViewState,
                onItemClick = onEvent,
            )
            // Sends LogoutClicked. The ghost style and the top padding of Large set it apart from
            // the menu cards above.
            StyledButton(
                onClick = { onEvent.onLogoutClick() },
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .padding(top = Spacing.Large.dp)
                    .testTag("MyAccountLogoutButton"),
                text = AnnotatedString(stringResourceWithPreview(id = StringResources.LOGOUT, preview = "D\u00e9connexion")),
                specs = ButtonSpecs(ButtonType.GHOST, ButtonSize.LARGE),
            )
            FooterComponent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.Xxlarge.dp, bottom = Spacing.Xxxlarge.dp)
            )
        }
    }
    // The modal is drawn only while the state carries one. Its two buttons emit whatever events
    // that modal state supplies. Dismissing it always emits MenuDialogAction.Dismiss, regardless
    // of which modal is shown.
    if (viewState.modalViewState != null) {
        BasicModal(
            modalViewState = viewState.modalViewState.state,
            onUpButtonClick = { onEvent(viewState.modalViewState.upButtonAction) },
            onDownButtonClick = { onEvent(viewState.modalViewState.downButtonAction) },
            onDismissRequest = { onEvent(MyAccountEvent.MenuDialogAction.Dismiss) },
        )
    }
}

/**
 * Shows a tappable coin above the total balance, which counts up or down when the total changes.
 * The local flag isCoinPlaying is shared by three triggers. Tapping the coin sets it to true. The
 * amount animation sets it to true when the displayed value equals the target total. The coin's
 * onFinished callback resets it to false, so the animation can be started again.
 */
@Composable
fun ColumnScope.AnimatedBalance(
    state: MyAccountViewState,
    formatAmount: (Double) -> String
) {
    // Scope tied to this composition. The click handler launches through it to set the flag, and
    // the scope is cancelled when AnimatedBalance leaves the screen.
    val coroutineScope = rememberCoroutineScope()
    var isCoinPlaying by remember { mutableStateOf(false) }
    Spacer(modifier = Modifier.height(Spacing.Xlarge.dp))
    // Remembered so the same interaction source survives recompositions instead of being recreated
    // on every pass.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .size(64.dp)
            .clickableNoIndication(interactionSource) {
                coroutineScope.launch { isCoinPlaying = true }
            },
        contentAlignment = Alignment.Center
    ) {
        // Falls back to RawResources.COIN_ANIMATION when the state has no coinAnimationRes.
        AnimatedCoin(
            animationRes = state.coinAnimationRes ?: RawResources.COIN_ANIMATION,
            isPlaying = isCoinPlaying,
            modifier = Modifier.size(56.dp),
            onFinished = {
                isCoinPlaying = false
                coroutineScope.launch { isCoinPlaying = false }
            },
        )
    }
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Invisible settled amount keeps the box sized while the animated amount changes
        Text(
            text = AnnotatedString(formatAmount(state.totalBalanceWithBonus)),
            modifier = Modifier.alpha(0f),
            color = MaterialTheme.colors.contentPrimary,
            maxLines = 1,
            style = balanceStyle,
        )
        // The tween runs for 600 ms after a 50 ms delay with the standard easing. The content
        // lambda receives the amount value to display.
        AmountAnimation(
            amount = state.totalBalanceWithBonus,
            animationSpec = tween(durationMillis = 600, delayMillis = 50, easing = Easings.standard),
        ) { totalBalanceWithBonus ->
            LaunchedEffect(totalBalanceWithBonus) {
                // The effect is keyed on the displayed value, so it re-runs for each new value. It
                // starts the coin only when that value equals the current target. For example,
                // moving from 10.0 to 25.0 triggers the coin once, when 25.0 is displayed.
                if (totalBalanceWithBonus == state.totalBalanceWithBonus) {
                    isCoinPlaying = true
                }
            }
            // Starts at balanceLargeStyle and is allowed to shrink down to balanceStyle's font
            // size to stay on one line. That minimum matches the style of the invisible sizing
            // text above.
            AutoResizeText(
                text = AnnotatedString(formatAmount(totalBalanceWithBonus)),
                minFontSize = balanceStyle.fontSize,
                color = MaterialTheme.colors.contentPrimary,
                maxLines = 1,
                textStyle = balanceLargeStyle,
            )
        }
    }
}

/**
 * Plays a Lottie composition loaded from a raw resource, at double speed, while isPlaying is true.
 * It reports the end of playback through onFinished.
 */
@Composable
private fun AnimatedCoin(
    animationRes: Int,
    isPlaying: Boolean,
    modifier: Modifier = Modifier,
    onFinished: (() -> Unit)? = null,
) {
    // composition.value stays null until the resource has loaded. Both the progress animator and
    // LottieAnimation accept null and render nothing until then.
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(animationRes))
    val progress by animateLottieCompositionAsState(
        composition.value,
        isPlaying = isPlaying,
        speed = 2f,
    )
    // Keyed on progress, so this check runs for every new progress value. The exact comparison
    // with 1f fires onFinished only when playback reaches the end, which lets the caller clear
    // isPlaying so the next trigger can play it again.
    LaunchedEffect(progress) {
        if (progress == 1f) {
            onFinished?.invoke()
        }
    }
    LottieAnimation(
        composition = composition.value,
        progress = { progress },
        modifier = modifier,
    )
}

/**
 * Builds the manage-my-account card in a fixed order: profile, payment methods, transactions,
 * messages, documents, notifications and preferences. Only the notifications row is wrapped in an
 * explicit isVisible check. MenuItem skips hidden items on its own, so every row respects
 * isVisible either way.
 */
@Composable
private fun MyAccountSection(
    personalInfo: MyAccountItemViewState,
    paymentMethods: MyAccountItemViewState,
    activity: MyAccountItemViewState,
    messages: MyAccountItemViewState,
    documents: MyAccountItemViewState,
    settings: MyAccountItemViewState,
    notifications: MyAccountItemViewState,
    onItemClick: (MyAccountEvent) -> Unit,
) {
    MenuTitle(
        modifier = Modifier.padding(top = Spacing.Xlarge.dp),
        titleRes = StringResources.MANAGE_MY_ACCOUNT,
        text = "G\u00e9rer mon compte",
    )
    Column(
        modifier = Modifier
            .padding(top = Spacing.Small.dp)
            .clip(RoundedCornerShape(Radius.Large.dp))
            .background(
                color = MaterialTheme.colors.cardBackground
            )
    ) {
        // isLast = true suppresses the separator MenuItem would otherwise draw above this row, so
        // the top row of the card has no line above it.
        MenuItem(
            modifier = Modifier
                .clickableIf(enabled = personalInfo.isClickable) {
                    onItemClick.openPersonalInfos()
                }
                .testTag("MyAccountPersonalInformationMenuItem"),
            iconRes = IconResources.PERSON,
            titleRes = StringResources.PERSONAL_INFORMATION,
            title = "Mon profil",
            itemViewState = personalInfo,
            isLast = true,
        )
        MenuItem(
            modifier = Modifier
                .clickableIf(enabled = paymentMethods.isClickable) {
                    onItemClick.openPaymentMethods()
                },
            iconRes = IconResources.WALLET,
            titleRes = StringResources.PAYMENT_METHODS,
            title = "Mes moyens de paiement",
            itemViewState = paymentMethods
        )
        MenuItem(
            modifier = Modifier
                .clickableIf(enabled = activity.isClickable) {
                    onItemClick.openTransactions()
                },
            iconRes = IconResources.ACTIVITY,
            titleRes = StringResources.TRANSACTIONS,
            title = "Mon activit\u00e9",
            itemViewState = activity,
        )
        // The badge is passed as trailing content. MenuItem draws it only when
        // messages.badgeViewState.visible is true, so setting the badge text alone does not show
        // it.
        MenuItem(
            modifier = Modifier
                .clickableIf(enabled = messages.isClickable) {
                    onItemClick.openMessages()
                },
            iconRes = IconResources.MAIL,
            titleRes = StringResources.MESSAGES,
            title = "Mes messages",
            itemViewState = messages,
            trailing = {
                Badge(
                    text = messages.badgeViewState.text,
                    type = BadgeSize.LARGE,
                    modifier = Modifier.padding(start = Spacing.Small.dp)
                )
            }
        )
        MenuItem(
            modifier = Modifier
                .clickableIf(enabled = documents.isClickable) {
                    onItemClick.openDocuments()
                }
                .testTag("MyAccountDocumentsMenuItem"),
            iconRes = IconResources.DOCUMENTS,
            titleRes = StringResources.DOCUMENTS,
            title = "Mes documents",
            itemViewState = documents
        )
        // Redundant with MenuItem's own visibility check, but it keeps the row out of the
        // composition entirely when notifications are hidden.
        if (notifications.isVisible) {
            MenuItem(
                modifier = Modifier
                    .clickableIf(enabled = notifications.isClickable) {
                        onItemClick.openNotificationPreferences()
                    }
                    .testTag("MyAccountNotificationsMenuItem"),
                iconRes = IconResources.NOTIFICATIONS,
                titleRes = StringResources.NOTIFICATIONS,
                title = "Mes notifications",
                itemViewState = notifications
            )
        }
        MenuItem(
            modifier = Modifier
                .clickableIf(enabled = settings.isClickable) {
                    onItemClick.openSettings()
                }
                .testTag("MyAccountSettingsMenuItem"),
            iconRes = IconResources.PREFERENCES,
            titleRes = StringResources.PREFERENCES,
            title = "Pr\u00e9f\u00e9rences",
            itemViewState = settings
        )
    }
}

/**
 * Balance card: animated total, the withdrawable amount, optional dradalor and casino balances,
 * then the withdraw and deposit buttons. Decorative patterns are laid over the top corners.
 */
@Composable
private fun BalanceSection(
    viewState: MyAccountViewState,
    onEvent: (MyAccountEvent) -> Unit,
    formatAmount: (Double) -> String
) {
    // The Box stacks the two decorative images after the Column, so they are drawn over the top
    // corners of the balance content.
    Box(
        modifier = Modifier
            .clip(shape = RoundedCornerShape(Radius.Large.dp))
            .background(color = MaterialTheme.colors.balanceBackground)
    ) {
        Column(
            modifier = Modifier.padding(Spacing.Small.dp)
        ) {
            // AnimatedBalance is a ColumnScope extension, so it must be called inside this Column
            // to centre the coin horizontally.
            AnimatedBalance(viewState, formatAmount)
            BalanceRow(
                titleRes = StringResources.AVAILABLE_TO_WITHDRAWAL,
                value = viewState.withdrawable,
                modifier = Modifier.padding(top = Spacing.Medium.dp),
                title = "Disponible au retrait",
            )
            // A single separator is drawn when at least one secondary balance row follows. It is
            // omitted when both are hidden.
            if (viewState.isDradalorBalanceVisible || viewState.isVirtualMoneyCasinoBalanceVisible) {
                Separator(modifier = Modifier.padding(top = Spacing.Xsmall.dp))
            }
            // The dradalor and casino balances arrive as preformatted strings and are not passed
            // through formatAmount.
            if (viewState.isDradalorBalanceVisible) {
                BalanceCurrency(
                    currency = viewState.dradalorBalance,
                    currencyRes = IconResources.TICKET,
                    titleRes = StringResources.FREEBETS,
                    title = "Dradalor"
                )
            }
            if (viewState.isVirtualMoneyCasinoBalanceVisible) {
                BalanceCurrency(
                    currency = viewState.virtualMoneyCasinoBalance,
                    currencyRes = IconResources.BONUS,
                    titleRes = StringResources.CASINO_BONUS,
                    title = "B\u00f2nus de casino"
                )
            }
            Row(
                modifier = Modifier
                    .padding(top = Spacing.Medium.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(Spacing.Medium.dp),
            ) {
                // The two buttons each get weight 1f, so they share the row equally, with Medium
                // spacing between them. Only the withdrawal button shows a loading state, driven
                // by isWithdrawalButtonLoading.
                StyledButton(
                    onClick = { onEvent.onWithdrawClick() },
                    modifier = Modifier.weight(1f).testTag("MyAccountWithdrawalButton"),
                    text = AnnotatedString(stringResourceWithPreview(id = StringResources.WITHDRAW, preview = "Retirer")),
                    specs = ButtonSpecs(ButtonType.SECONDARY, ButtonSize.LARGE),
                    loading = viewState.isWithdrawalButtonLoading,
                )
                StyledButton(
                    onClick = { onEvent.onDepositClick() },
                    modifier = Modifier.weight(1f),
                    text = AnnotatedString(stringResourceWithPreview(id = StringResources.DEPOSIT, preview = "D\u00e9poser")),
                    specs = ButtonSpecs(ButtonType.PRIMARY, ButtonSize.LARGE),
                )
            }
        }
        // These images are purely decorative, so they have no content description. They are tinted
        // with balanceDecorationTint and scaled to fill the height.
        Image(
            painter = painterResource(IconResources.BALANCE_PATTERN_START),
            contentDescription = null,
            modifier = Modifier.align(Alignment.TopStart),
            contentScale = ContentScale.FillHeight,
            colorFilter = ColorFilter.tint(MaterialTheme.colors.balanceDecorationTint),
        )
        Image(
            painter = painterResource(IconResources.BALANCE_PATTERN_END),
            contentDescription = null,
            modifier = Modifier.align(Alignment.TopEnd),
            contentScale = ContentScale.FillHeight,
            colorFilter = ColorFilter.tint(MaterialTheme.colors.balanceDecorationTint),
        )
    }
}

/**
 * A row with an icon, an upper-cased label and a preformatted amount. The label is weighted, so
 * Compose measures it after the icon and amount and gives it the remaining width. It then fills
 * that width and stays start-aligned, which keeps the amount against the right edge.
 */
@Composable
private fun BalanceCurrency(
    currency: String,
    @DrawableRes currencyRes: Int,
    @StringRes titleRes: Int,
    title: String,
) {
    Row(
        modifier = Modifier
            .padding(top = Spacing.Xsmall.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(currencyRes),
            contentDescription = null,
            modifier = Modifier.padding(end = Spacing.Xxsmall.dp),
        )
        // uppercase() without a locale uses the invariant locale, so the label's casing does not
        // depend on the device language.
        Text(
            text = stringResourceWithPreview(id = titleRes, preview = title).uppercase(),
            modifier = Modifier.weight(1f, fill = false).fillMaxWidth(),
            color = MaterialTheme.colors.contentPrimary,
            textAlign = TextAlign.Start,
            style = currencyLabelStyle,
        )
        Text(
            text = currency,
            color = MaterialTheme.colors.contentPrimary,
            textAlign = TextAlign.End,
            style = amountStyle,
        )
    }
}

/**
 * A label and value row. The weighted label takes at most the width the value leaves free, and
 * SpaceBetween pushes the value to the end. title is used only as preview text when no string
 * resource is resolved.
 */
@Composable
private fun BalanceRow(
    @StringRes titleRes: Int,
    value: String,
    modifier: Modifier = Modifier,
    title: String = "",
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResourceWithPreview(id = titleRes, preview = title),
            modifier = Modifier.weight(1f, fill = false),
            color = MaterialTheme.colors.contentPrimary,
            textAlign = TextAlign.Start,
            style = balanceLabelStyle,
        )
        Text(
            text = value,
            color = MaterialTheme.colors.contentPrimary,
            textAlign = TextAlign.End,
            style = amountStyle,
        )
    }
}

/**
 * Builds the keep-control card: activity dashboard, budget limits, habits test, exclusion and
 * information. Separators depend on which optional rows are visible. The limits row drops its
 * separator when the test row is hidden, and the test row drops its own when the dashboard row is
 * hidden.
 */
@Composable
private fun GarriRioSection(
    activity: MyAccountItemViewState,
    icjeTest: MyAccountItemViewState,
    limits: MyAccountItemViewState,
    exclusion: MyAccountItemViewState,
    inform: MyAccountItemViewState,
    onItemClick: (MyAccountEvent) -> Unit,
) {
    MenuTitle(
        modifier = Modifier.padding(top = Spacing.Xlarge.dp),
        titleRes = StringResources.KEEP_CONTROL,
        text = "Garder le contr\u00f4le"
    )
    Column(
        modifier = Modifier
            .padding(top = Spacing.Small.dp)
            .clip(RoundedCornerShape(Radius.Large.dp))
            .background(
                color = MaterialTheme.colors.cardBackground
            )
    ) {
        // The dashboard row, when shown, is the top row and never gets a separator.
        if (activity.isVisible) {
            MenuItem(
                modifier = Modifier
                    .clickableIf(enabled = activity.isClickable) {
                        onItemClick.onActivityDashboardClick()
                    }
                    .testTag("MyAccountActivityDashboardTestMenuItem"),
                iconRes = IconResources.GAMING_ACTIVITY,
                titleRes = StringResources.ACTIVITY_DASHBOARD,
                title = "Mon activit\u00e9 de jeu",
                itemViewState = activity,
                isLast = true,
            )
        }
        MenuItem(
            modifier = Modifier
                .clickableIf(enabled = limits.isClickable) {
                    onItemClick.onGarriRioLimitsClick()
                }
                .testTag("MyAccountLimitsMenuItem"),
            iconRes = IconResources.BUDGET,
            titleRes = StringResources.RESPONSIBLE_GAMING_LIMITS,
            title = "G\u00e9rer mon budget",
            itemViewState = limits,
            isLast = !icjeTest.isVisible,
        )
        if (icjeTest.isVisible) {
            MenuItem(
                modifier = Modifier
                    .clickableIf(enabled = icjeTest.isClickable) {
                        onItemClick.onIcjeTestClick()
                    }
                    .testTag("MyAccountIcjeTestMenuItem"),
                iconRes = IconResources.ICJE_TEST,
                titleRes = StringResources.ICJE_TEST,
                title = "Tester mes habitudes de jeu",
                itemViewState = icjeTest,
                isLast = !activity.isVisible,
            )
        }
        MenuItem(
            modifier = Modifier
                .clickableIf(enabled = exclusion.isClickable) {
                    onItemClick.onExclusionClick()
                }
                .testTag("MyAccountExclusionMenuItem"),
            iconRes = IconResources.EXCLUSION,
            titleRes = StringResources.EXCLUSION,
            title = "S'exclure",
            itemViewState = exclusion,
        )
        // This row uses plain clickable, so it always responds to taps and never reads
        // inform.isClickable. Its alpha and isVisible still apply through MenuItem.
        MenuItem(
            modifier = Modifier.clickable {
                onItemClick.onGarriRioInfoClick()
            },
            iconRes = IconResources.INFO,
            titleRes = StringResources.INFORM,
            title = "S'informer",
            itemViewState = inform,
        )
    }
}

/**
 * Builds the right-now card: content centre, promo code and referral. The content-centre and
 * referral rows pass badges, but each badge shows only when that item's badge state is visible.
 * The referral badge uses BadgeSize.FREEBETS instead of LARGE.
 */
@Composable
private fun AquisitionSection(
    contentCenter: MyAccountItemViewState,
    promoCode: MyAccountItemViewState,
    referFriend: MyAccountItemViewState,
    onItemClick: (MyAccountEvent) -> Unit,
) {
    MenuTitle(
        modifier = Modifier.padding(top = Spacing.Xlarge.dp),
        titleRes = StringResources.RIGHT_NOW,
        text = "En ce moment"
    )
    Column(
        modifier = Modifier
            .padding(top = Spacing.Small.dp)
            .clip(RoundedCornerShape(Radius.Large.dp))
            .background(
                color = MaterialTheme.colors.cardBackground
            )
    ) {
        // The top row of the card, so isLast = true removes the separator above it.
        MenuItem(
            modifier = Modifier
                .clickableIf(enabled = contentCenter.isClickable) {
                    onItemClick.onContentCenterClick()
                }
                .testTag("MyAccountContentCenterMenuItem"),
            iconRes = IconResources.NEWS,
            titleRes = StringResources.NEWS,
            title = "Actus et nouveaut\u00e9s",
            itemViewState = contentCenter,
            trailing = {
                Badge(
                    text = contentCenter.badgeViewState.text,
                    type = BadgeSize.LARGE,
                    modifier = Modifier
                        .padding(start = Spacing.Small.dp)
                        .testTag("MyAccountContentCenterMenuItemBadge")
                )
            },
            isLast = true,
        )
        MenuItem(
            modifier = Modifier.clickableIf(enabled = promoCode.isClickable) {
                onItemClick.onPromocodeClick()
            },
            iconRes = IconResources.PROMOCODE,
            titleRes = StringResources.PROMOCODE,
            title = "Code Promo",
            itemViewState = promoCode,
        )
        MenuItem(
            modifier = Modifier
                .clickableIf(enabled = referFriend.isClickable) {
                    onItemClick.onReferralClick()
                }
                .testTag("MyAccountReferralMenuItem"),
            iconRes = IconResources.GIFT,
            titleRes = StringResources.REFERRAL,
            title = "Parrainer des amis",
            itemViewState = referFriend,
            trailing = {
                Badge(
                    text = referFriend.badgeViewState.text,
                    type = BadgeSize.FREEBETS,
                    modifier = Modifier.padding(start = Spacing.Small.dp)
                )
            }
        )
    }
}

/**
 * Builds the help and legal card: help, terms, privacy and cookie preferences, each emitting
 * MenuItemSelected with its own destination.
 */
@Composable
private fun LinksSection(
    help: MyAccountItemViewState,
    tnc: MyAccountItemViewState,
    privacy: MyAccountItemViewState,
    cookies: MyAccountItemViewState,
    onItemClick: (MyAccountEvent) -> Unit,
) {
    MenuTitle(
        modifier = Modifier.padding(top = Spacing.Xlarge.dp),
        titleRes = StringResources.HELP_AND_LEGAL_INFO,
        text = "Aide et infos l\u00e9gales"
    )
    Column(
        modifier = Modifier
            .padding(top = Spacing.Small.dp)
            .clip(RoundedCornerShape(Radius.Large.dp))
            .background(
                color = MaterialTheme.colors.cardBackground
            )
    ) {
        MenuItem(
            modifier = Modifier
                .clickableIf(enabled = help.isClickable) {
                    onItemClick.onHelpClick()
                }
                .testTag("MyAccountHelpMenuItem"),
            iconRes = IconResources.HELP,
            titleRes = StringResources.HELP,
            title = "Aide",
            itemViewState = help,
            isLast = true,
        )
        MenuItem(
            modifier = Modifier
                .clickableIf(enabled = tnc.isClickable) {
                    onItemClick.onTermsClick()
                }
                .testTag("MyAccountTncMenuItem"),
            iconRes = IconResources.TNC,
            titleRes = StringResources.TNC,
            title = "Conditions d'utilisation",
            itemViewState = tnc,
        )
        MenuItem(
            modifier = Modifier
                .clickableIf(enabled = privacy.isClickable) {
                    onItemClick.onPrivacyClick()
                }
                .testTag("MyAccountPrivacyPolicyMenuItem"),
            iconRes = IconResources.PRIVACY,
            titleRes = StringResources.PRIVACY,
            title = "Respect de la vie priv\u00e9e",
            itemViewState = privacy,
        )
        MenuItem(
            modifier = Modifier
                .clickableIf(enabled = cookies.isClickable) {
                    onItemClick.onCookiesClick()
                }
                .testTag("MyAccountCookiesMenuItem"),
            iconRes = IconResources.COOKIE,
            titleRes = StringResources.COOKIE,
            title = "Pr\u00e9f\u00e9rences de cookies",
            itemViewState = cookies,
        )
    }
}

/**
 * Draws one row, 56 dp tall: icon, title, optional trailing content and a chevron. When isVisible
 * is false it emits nothing at all, not even the separator, so hidden rows leave no gap. Clicks
 * and test tags come from the caller's modifier.
 */
@Composable
private fun MenuItem(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    @StringRes titleRes: Int,
    title: String = "",
    itemViewState: MyAccountItemViewState,
    trailing: @Composable () -> Unit = {},
    isLast: Boolean = false,
) {
    if (itemViewState.isVisible) {
        // The separator sits above the row. isLast = true is how the card's top row avoids a
        // leading line.
        if (!isLast) {
            Separator(
                modifier = Modifier.padding(horizontal = Spacing.Small.dp)
            )
        }
        Row(
            modifier = modifier
                .padding(horizontal = Spacing.Small.dp)
                .height(56.dp)
                .alpha(itemViewState.alpha)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = Spacing.Small.dp)
                    .size(IconSize.Large.dp),
            )
            // The weighted title fills the space left after the icon, badge and chevron, so the
            // chevron stays at the end of the row.
            Text(
                text = stringResourceWithPreview(id = titleRes, preview = title),
                modifier = Modifier.weight(1f, fill = false).fillMaxWidth(),
                color = MaterialTheme.colors.menuItemText,
                style = menuItemStyle,
            )
            // The trailing slot, usually a badge, is composed only when the item's badge state is
            // visible.
            if (itemViewState.badgeViewState.visible) {
                trailing()
            }
            Image(
                painter = painterResource(IconResources.CHEVRON),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = Spacing.Small.dp)
                    .size(IconSize.Medium.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.colors.chevronTint),
            )
        }
    }
}

/**
 * The text argument is only the preview fallback. At runtime the string comes from titleRes.
 */
@Composable
private fun MenuTitle(
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int,
    text: String = "",
) {
    Text(
        text = stringResourceWithPreview(id = titleRes, preview = text),
        modifier = modifier,
        color = MaterialTheme.colors.contentPrimary,
        style = menuTitleStyle,
    )
}

/**
 * Each of these helpers turns a click into exactly one MyAccountEvent. They are called on the
 * onEvent lambda so that call sites read as intents.
 */
private fun ((MyAccountEvent) -> Unit).onBackClick() {
    // The header's back action maps to CloseClicked.
    this(MyAccountEvent.CloseClicked)
}

private fun ((MyAccountEvent) -> Unit).onWithdrawClick() {
    this(MyAccountEvent.WithdrawalClicked)
}

private fun ((MyAccountEvent) -> Unit).onDepositClick() {
    this(MyAccountEvent.DepositClicked)
}

private fun ((MyAccountEvent) -> Unit).openPersonalInfos() {
    // Every menu row goes through MenuItemSelected and differs only in the AccountDestination it
    // carries. The balance buttons, header and logout each have their own event.
    this(MyAccountEvent.MenuItemSelected(AccountDestination.PersonalInfos))
}

private fun ((MyAccountEvent) -> Unit).openPaymentMethods() {
    this(MyAccountEvent.MenuItemSelected(AccountDestination.PaymentMethods))
}

private fun ((MyAccountEvent) -> Unit).openDocuments() {
    this(MyAccountEvent.MenuItemSelected(AccountDestination.Documents))
}

private fun ((MyAccountEvent) -> Unit).openNotificationPreferences() {
    this(MyAccountEvent.MenuItemSelected(AccountDestination.NotificationPreferences))
}

private fun ((MyAccountEvent) -> Unit).openTransactions() {
    this(MyAccountEvent.MenuItemSelected(AccountDestination.Transactions))
}

private fun ((MyAccountEvent) -> Unit).openMessages() {
    this(MyAccountEvent.MenuItemSelected(AccountDestination.Messages))
}

private fun ((MyAccountEvent) -> Unit).onReferralClick() {
    this(MyAccountEvent.MenuItemSelected(AccountDestination.Referral))
}

private fun ((MyAccountEvent) -> Unit).openSettings() {
    this(MyAccountEvent.MenuItemSelected(AccountDestination.Settings))
}

private fun ((MyAccountEvent) -> Unit).onLogoutClick() {
    this(MyAccountEvent.LogoutClicked)
}

private fun ((MyAccountEvent) -> Unit).onContentCenterClick() {
    this(MyAccountEvent.MenuItemSelected(AccountDestination.ContentCenter))
}

private fun ((MyAccountEvent) -> Unit).onPromocodeClick() {
    this(MyAccountEvent.MenuItemSelected(AccountDestination.Promocode))
}

private fun ((MyAccountEvent) -> Unit).onHelpClick() {
    this(MyAccountEvent.MenuItemSelected(AccountDestination.Help))
}

private fun ((MyAccountEvent) -> Unit).onTermsClick() {
    this(MyAccountEvent.MenuItemSelected(AccountDestination.TermsAndConditions))
}

private fun ((MyAccountEvent) -> Unit).onPrivacyClick() {
    this(MyAccountEvent.MenuItemSelected(AccountDestination.PrivacyPolicy))
}

private fun ((MyAccountEvent) -> Unit).onCookiesClick() {
    this(MyAccountEvent.MenuItemSelected(AccountDestination.Cookies))
}

private fun ((MyAccountEvent) -> Unit).onActivityDashboardClick() {
    this(MyAccountEvent.MenuItemSelected(AccountDestination.ActivityDashboard))
}

private fun ((MyAccountEvent) -> Unit).onGarriRioLimitsClick() {
    this(MyAccountEvent.MenuItemSelected(AccountDestination.GarriRioLimits))
}

private fun ((MyAccountEvent) -> Unit).onExclusionClick() {
    this(MyAccountEvent.MenuItemSelected(AccountDestination.GarriRioExclusion))
}

private fun ((MyAccountEvent) -> Unit).onIcjeTestClick() {
    this(MyAccountEvent.MenuItemSelected(AccountDestination.IcjeTest))
}

private fun ((MyAccountEvent) -> Unit).onGarriRioInfoClick() {
    this(MyAccountEvent.MenuItemSelected(AccountDestination.GarriRioInformation))
}

private suspend fun isPlayingResetCoroutine(isPlaying: MutableState<Boolean>) {
    updateCoinVisible(
        isPlaying,
        false
    )
    delay(10L)
    updateCoinVisible(
        isPlaying,
        true
    )
}

private suspend fun isPlayingDelayCoroutine(isPlaying: MutableState<Boolean>) {
    delay(TwoSecondDelay.INSTANCE.delay)
    updateCoinVisible(
        isPlaying,
        true
    )
}

private suspend fun isPlayingThresholdCoroutine(
    state: MyAccountViewState,
    value: Double,
    isPlaying: MutableState<Boolean>
) {
    if (state.totalBalanceWithBonus == 0.0 || value > (0.6666667f * state.totalBalanceWithBonus)) {
        updateCoinVisible(isPlaying, true)
    }
}

private fun updateCoinVisible(isPlaying: MutableState<Boolean>, isVisible: Boolean) {
    isPlaying.value = isVisible
}
