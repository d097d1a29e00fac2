package com.jaldavex.offer.match.ui

import io.reactivex.Observable

/** The category and sub-category a sport page browses, as its view model selects and reads them. */
interface VirtualSportBrowsingController {
    val categoryStream: Observable<String>
    val subCategoryStream: Observable<String>

    fun selectCategory(categoryId: String)

    fun selectSubCategory(subCategoryId: String)

    fun reset()
}
