/*
 * Renders a personal-information screen from a view state exposed by a view model and sends user
 * interactions back to it as action objects. PersonalInformationComponent collects the view
 * model's states and passes each one, together with the onAction method reference, to the
 * stateless PersonalInformationView. That split lets the view be driven directly with any
 * PersonalInformationViewState. The view stacks a header, an optional loader, an optional
 * scrollable body of titled sections and an optional modal, each shown from its own flag or
 * nullable field. The private Section, SectionItem and TitleItem give every card, label/value row
 * and heading the same layout and colours.
 */
package com.jaldavex.feature.personalinformation.ui.personalinformation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.text.style.Radius
import app.text.style.Spacing
import app.text.style.TextStyles
import app.text.style.themeColor108
import app.text.style.themeColor111
import app.text.style.themeColor113
import app.text.style.themeColor134
import app.text.style.themeColor150
import app.text.style.themeColor151
import app.text.style.themeColor182
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.TextButton
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.toolbar.TitleHeaderComponent
import betting2.Visibility
import footer.view.FooterComponent
import compose.text.stringResourceWithPreview
import compose.text.viewStateStringResourceWithPreview as stringWithPreview
import strings.PersonalInformationStrings

/**
 * Stateful entry point: viewState is a delegated property over the view model's state stream, so
 * each newly emitted state recomposes PersonalInformationView. The view model both owns that state
 * and handles every action the view reports.
 */
@Composable
fun PersonalInformationComponent(viewModel: PersonalInformationViewModel) {
    val viewState by viewModel.viewStatesAsState()

    PersonalInformationView(
        viewState = viewState,
        onAction = viewModel::onAction
    )
}

/**
 * Draws exactly what the given state describes and never changes it. Header closes, button taps
 * and modal events leave only through onAction, as PersonalInformationAction values.
 */
@Composable
fun PersonalInformationView(
    viewState: PersonalInformationViewState,
    onAction: (PersonalInformationAction) -> Unit
) {
    // Children are placed top to bottom in call order, so the header always sits above the loader
    // and the data body, with the modal branch evaluated last.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.themeColor113)
            .withTestTag("PersonalInformationView"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header's left button always sends Close, whether the screen is loading, showing data
        // or showing a modal.
        TitleHeaderComponent(
            onLeftButtonClick = {
                onAction(PersonalInformationAction.Close.INSTANCE)
            },
        )

        // displayLoader and displayData are checked separately and nothing here makes them
        // exclusive. The state must set them so that only the intended block fills the space under
        // the header.
        if (viewState.displayLoader) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colors.themeColor108),
                contentAlignment = Alignment.Center
            ) {
                // The "Loader" test tag lets UI tests find the spinner while data is loading.
                CircularProgressIndicator(
                    modifier = Modifier
                        .withTestTag("Loader"),
                    color = MaterialTheme.colors.themeColor134,
                )
            }
        }

        // The body scrolls vertically and is inset horizontally by Space300. Its order is fixed:
        // identity, contact, address and account sections, then the non-editable notice and the
        // footer.
        if (viewState.displayData) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = Spacing.Space300.dp)
            ) {
                // Each heading carries its own top padding. The first uses Space400 and every
                // later one uses Space600, which sets the gap between groups.
                TitleItem(
                    modifier = Modifier
                        .padding(top = Spacing.Space400.dp)
                        .fillMaxWidth()
                        .withTestTag("MyIdentityTitle"),
                    text = stringResourceWithPreview(PersonalInformationStrings.my_identity, "Mon identité")
                )
                // Within a card, a Separator sits only between two rows, never before the first
                // row or after the last.
                Section {
                    SectionItem(
                        modifier = Modifier
                            .withTestTag("Gender"),
                        itemTitle = PersonalInformationStrings.gender,
                        itemValue = stringWithPreview(viewState.gender, "Monsieur"),
                    )
                    Separator()
                    SectionItem(
                        modifier = Modifier
                            .withTestTag("Lastname"),
                        itemTitle = PersonalInformationStrings.last_name,
                        itemValue = viewState.lastName,
                    )
                    Separator()
                    SectionItem(
                        modifier = Modifier
                            .withTestTag("Firstname"),
                        itemTitle = PersonalInformationStrings.first_name,
                        itemValue = viewState.firstNames,
                    )
                    Separator()
                    SectionItem(
                        modifier = Modifier
                            .withTestTag("BirthDate"),
                        itemTitle = PersonalInformationStrings.birth_date,
                        itemValue = viewState.birthdate,
                    )
                    // The birthplace separator is inside the same condition as its row, so hiding
                    // birthplace leaves no trailing divider under the birth date.
                    if (viewState.displayBirthplace) {
                        Separator()
                        SectionItem(
                            modifier = Modifier
                                .withTestTag("BirthPlace"),
                            itemTitle = PersonalInformationStrings.birth_place,
                            itemValue = viewState.birthplace,
                        )
                    }
                }

                TitleItem(
                    modifier = Modifier
                        .padding(top = Spacing.Space600.dp)
                        .fillMaxWidth()
                        .withTestTag("MyContactInformationsTitle"),
                    text = stringResourceWithPreview(
                        PersonalInformationStrings.my_contact_information,
                        "Mes informations de contact"
                    )
                )
                Section {
                    SectionItem(
                        modifier = Modifier
                            .withTestTag("Email"),
                        itemTitle = PersonalInformationStrings.email,
                        itemValue = viewState.email,
                    )
                    Separator()
                    SectionItem(
                        modifier = Modifier
                            .withTestTag("PhoneNumber"),
                        itemTitle = PersonalInformationStrings.phone_number,
                        itemValue = viewState.phoneNumber,
                    )
                }

                TitleItem(
                    modifier = Modifier
                        .padding(top = Spacing.Space600.dp)
                        .fillMaxWidth()
                        .withTestTag("MyAddresseTitle"),
                    text = stringResourceWithPreview(PersonalInformationStrings.my_address, "Mon adresse")
                )
                Section {
                    SectionItem(
                        modifier = Modifier
                            .withTestTag("StreetAddress"),
                        itemTitle = PersonalInformationStrings.street_address,
                        itemValue = viewState.addressStreet,
                    )
                    Separator()
                    // Copying into a local lets the `is Visibility.Visible` check smart-cast it, so
                    // `.data` can be read. The `as String` cast throws ClassCastException if the
                    // payload is not a String.
                    val addressComplement = viewState.addressComplement
                    // The complement row brings its own trailing separator. When visible, the
                    // order is street, divider, complement, divider, town; when hidden, it is
                    // street, divider, town. Either way, each pair of neighbouring rows has
                    // exactly one divider between them.
                    if (addressComplement is Visibility.Visible<*>) {
                        SectionItem(
                            modifier = Modifier
                                .withTestTag("ComplementAddress"),
                            itemTitle = PersonalInformationStrings.complement_address,
                            itemValue = addressComplement.data as String,
                        )
                        Separator()
                    }
                    SectionItem(
                        modifier = Modifier
                            .withTestTag("TownAddress"),
                        itemTitle = PersonalInformationStrings.town_address,
                        itemValue = viewState.addressTown,
                    )
                    // The modify button and its leading separator appear together only when the
                    // flag is set. A tap sends ModifyAddress and nothing else.
                    if (viewState.displayModifyButton) {
                        Separator()
                        TextButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .withTestTag("ModifyAddress"),
                            text = stringResourceWithPreview(
                                PersonalInformationStrings.modify_my_address,
                                "Modifier mon adresse"
                            ),
                            specs = ButtonSpecs(
                                type = ButtonType.GHOST,
                                size = ButtonSize.LARGE
                            ),
                            onClick = { onAction(PersonalInformationAction.ModifyAddress.INSTANCE) }
                        )
                    }
                }

                TitleItem(
                    modifier = Modifier
                        .padding(top = Spacing.Space600.dp)
                        .fillMaxWidth()
                        .withTestTag("MyAccountInformationTitle"),
                    text = stringResourceWithPreview(
                        PersonalInformationStrings.account_information,
                        "Informations du compte"
                    )
                )
                Section {
                    SectionItem(
                        modifier = Modifier
                            .withTestTag("Username"),
                        itemTitle = PersonalInformationStrings.username,
                        itemValue = viewState.username,
                    )
                    Separator()
                    SectionItem(
                        modifier = Modifier
                            .withTestTag("AccountCreation"),
                        itemTitle = PersonalInformationStrings.account_creation,
                        itemValue = viewState.accountCreation,
                    )
                    Separator()
                    SectionItem(
                        modifier = Modifier
                            .withTestTag("TncValidation"),
                        itemTitle = PersonalInformationStrings.tnc_validation,
                        itemValue = viewState.tncValidation,
                    )
                    // Same pattern as the address button. The close-account button and its
                    // separator are drawn only when displayCloseAccountButton is true, and a tap
                    // sends CloseAccount.
                    if (viewState.displayCloseAccountButton) {
                        Separator()
                        TextButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .withTestTag("CloseAccount"),
                            text = stringResourceWithPreview(
                                PersonalInformationStrings.close_my_account,
                                "Clôturer mon compte"
                            ),
                            specs = ButtonSpecs(
                                type = ButtonType.GHOST,
                                size = ButtonSize.LARGE
                            ),
                            onClick = { onAction(PersonalInformationAction.CloseAccount.INSTANCE) }
                        )
                    }
                }

                // The closing heading and notice text sit outside any Section, so they render
                // directly on the screen background instead of in a card.
                TitleItem(
                    modifier = Modifier
                        .padding(top = Spacing.Space600.dp)
                        .fillMaxWidth()
                        .withTestTag("MChangeInformationTitle"),
                    text = stringResourceWithPreview(
                        PersonalInformationStrings.change_information_title,
                        "Tu souhaites changer tes informations ?"
                    )
                )
                // Plain explanatory text with a smaller Space200 gap under its heading, so it
                // reads as part of that heading rather than as a new group.
                Text(
                    modifier = Modifier
                        .padding(top = Spacing.Space200.dp)
                        .fillMaxWidth(),
                    text = stringResourceWithPreview(
                        PersonalInformationStrings.information_not_editable,
                        "Certaines informations ne sont pas éditables."
                    ),
                    color = MaterialTheme.colors.themeColor182,
                    style = TextStyles.textStyle14EbCached()
                )
                // The footer is the last child of the scrolling column. It scrolls with the
                // content and is reached only at the bottom, not pinned to the screen.
                FooterComponent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Spacing.Space1000.dp)
                )
            }
        }
        // The click lambdas read `viewState.modalViewState` from the state captured in this
        // composition, so each click fires that state's up or down button action. Dismissal
        // always sends `PersonalInformationDismiss`, whatever actions the modal carries.
        if (viewState.modalViewState != null) {
            BasicModal(
                modalViewState = viewState.modalViewState.state,
                onUpButtonClick = { onAction(viewState.modalViewState.upButtonAction) },
                onDownButtonClick = { onAction(viewState.modalViewState.downButtonAction) },
                onDismissRequest = {
                    onAction(
                        PersonalInformationDismiss.INSTANCE
                    )
                },
            )
        }
    }
}

/**
 * Wraps rows in a rounded card. The caller's modifier comes first. The Space300 top padding is
 * applied before the background, so it is space outside the card. The horizontal Small padding is
 * applied after the background, so it insets the rows inside the card.
 */
@Composable
private fun Section(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = modifier
            .padding(top = Spacing.Space300.dp)
            .background(
                MaterialTheme.colors.themeColor150,
                shape = RoundedCornerShape(Radius.Large.dp)
            )
            .padding(horizontal = Spacing.Small.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = content
    )
}

/**
 * One label/value row. itemTitle is a string resource id resolved here, while itemValue is already
 * display text. The caller's modifier is chained after the row's own vertical padding and full
 * width, so tags attach to the whole row without changing its spacing.
 */
@Composable
private fun SectionItem(modifier: Modifier = Modifier, itemTitle: Int, itemValue: String) {
    ConstraintLayout(
        modifier = Modifier
            .padding(vertical = Spacing.Space400.dp)
            .fillMaxWidth()
            .then(other = modifier)
    ) {
        // Both texts get references so each can be constrained against the other and against the
        // guideline.
        val (titleRef, valueRef) = createRefs()
        // The value column starts at a third of the row width
        val valueGuideline = createGuidelineFromStart(0.33f)
        Text(
            modifier = Modifier.constrainAs(titleRef) {
                // With fillToConstraints, the title's width is whatever lies between the parent's
                // start and the actual start of the value. Long labels wrap inside that space
                // instead of running under the value.
                width = Dimension.fillToConstraints
                linkTo(start = parent.start, end = valueRef.start)
            },
            text = stringResourceWithPreview(itemTitle, "itemTitle"),
            color = MaterialTheme.colors.themeColor151,
            textAlign = TextAlign.Start,
            style = TextStyles.textStyle16Eb
        )
        Text(
            modifier = Modifier
                .padding(start = Spacing.Space300.dp)
                .constrainAs(valueRef) {
                    // The value keeps its natural width but may not grow past the span from the
                    // guideline to the parent's end, and bias 1f pushes it against the end.
                    // Example: on a 300dp row the guideline sits at 0.33 × 300 = 99dp. A short
                    // value is placed right-aligned, while a long one wraps within the remaining
                    // 201dp, which also holds its Space300 start padding.
                    width = Dimension.preferredWrapContent
                    linkTo(start = valueGuideline, end = parent.end, bias = 1f)
                },
            text = itemValue,
            color = MaterialTheme.colors.themeColor151,
            textAlign = TextAlign.End,
            style = TextStyles.textStyle16Bb
        )
    }
}

/**
 * A heading with a fixed colour and text style. Width, padding and test tag all come from the
 * caller's modifier.
 */
@Composable
private fun TitleItem(modifier: Modifier = Modifier, text: String) {
    Text(
        modifier = modifier,
        text = text,
        color = MaterialTheme.colors.themeColor111,
        style = TextStyles.textStyle18Bb
    )
}
