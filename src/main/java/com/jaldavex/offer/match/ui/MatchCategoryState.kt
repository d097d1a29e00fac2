/*
 * Keeps the current category and subcategory selections in relays that replay their latest value
 * to each new subscriber. Both start as "undefined" and go back to it on reset, with the category
 * set before the subcategory.
 */
package com.jaldavex.offer.match.ui

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class MatchCategoryState : VirtualSportBrowsingController {
    private val _categoryRelay: BehaviorRelay<String> = BehaviorRelay.createDefault("undefined")
    /**
     * Unlike the subcategory stream, this stream has no distinctUntilChanged, so selecting the
     * same category again emits again.
     */
    override val categoryStream: Observable<String> = _categoryRelay

    private val _subCategoryRelay: BehaviorRelay<String> = BehaviorRelay.createDefault("undefined")
    override val subCategoryStream: Observable<String> = _subCategoryRelay.distinctUntilChanged()

    override fun selectCategory(categoryId: String) {
        _categoryRelay.accept(categoryId)
    }

    override fun selectSubCategory(subCategoryId: String) {
        _subCategoryRelay.accept(subCategoryId)
    }

    override fun reset() {
        _categoryRelay.accept("undefined")
        _subCategoryRelay.accept("undefined")
    }
}
