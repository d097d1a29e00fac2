package com.jaldavex.pelladex.domain.usecase

/** The bet builder's use cases under the names its view model creator gives them; the same classes. */
typealias GetPellaDexEventUseCase = ObservePellaDexUseCase

typealias PreToggleSelectionUseCase = ToggleSelectionUseCase
