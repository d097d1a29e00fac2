/*
 * Shows a list of Parcelable items passed in the launching intent, lets the user tap one, and
 * returns it to the caller as an activity result. Subclasses supply the equality test and the
 * adapter (a GenericPicker). onCreate reads the "hasSections", "items" and "selectedItem" extras,
 * builds the adapter, then scrolls to the current selection. With sections on, the adapter is
 * wrapped in a SectionAdapter with one header per initial letter, and FastScrollView letters jump
 * to those headers. The letter index is built lazily from adapter labels, so the adapter must be
 * assigned before anything first reads it.
 */
package com.jaldavex.androidsportmodule.features.register.picker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jaldavex.androidsportmodule.R
import com.jaldavex.androidsportmodule.core.JaldavexSportActivity
import com.jaldavex.androidsportmodule.features.register.SectionAdapter
import com.jaldavex.sdk.extension.normalized
import com.jaldavex.sdk.extension.uncapitalized
import com.jaldavex.sdk.message.AppMessage
import java.util.SortedMap
import java.util.TreeMap

abstract class RegisterGenericPickerActivity<T : Parcelable> : JaldavexSportActivity() {

  private var adapter: GenericPicker<T>? = null

  private var items: List<T>? = null

  private var hasSections: Boolean = false
  /**
   * Maps each initial letter, in sorted order, to the index of the first item that has it; items
   * {"Ana","Alba","Berta"} give {A=0, B=2}. The value is cached on first read, so hasSections,
   * items and adapter must already be set by then. It is null when sections are off or there are
   * no items.
   */
  private val indexByLetters: SortedMap<String, Int>? by lazy {
    if (hasSections) {
      items?.let { items ->
        val sortedMap: SortedMap<String, Int> = TreeMap()
        items.map(::getSectionLetter)
          .forEachIndexed { index, letter ->
            if (letter != null && !sortedMap.containsKey(letter)) {
              sortedMap[letter] = index
            }
          }
        sortedMap
      }
    } else null
  }


  abstract fun isSameItem(item: T, selectedItem: T?): Boolean

  abstract fun createPicker(context: Context, list: List<T>, selectedItem: T?, onItemSelected: (T) -> Unit): GenericPicker<T>

  override fun dismissErrorViews() {}

  override fun getCoordinator(): View? = null

  override fun showDialogAppError(appMessage: AppMessage) {}

  override fun showSnackbarAppError(title: Int, message: Int, action: Int) {}

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.register_generic_picker_activity)
    injectDependencies()
    hasSections = intent.getBooleanExtra("hasSections", false)
    if (intent.hasExtra("items")) {
      val selectedItem = intent.getParcelableExtra<T>("selectedItem")
      items = intent.getParcelableArrayListExtra("items")
      setupRecycler(items, selectedItem)
      scrollToSelected(items, selectedItem)

      if (hasSections) {
        findViewById<FastScrollView>(R.id.fastScrollView)
          .apply {
            setSection(ArrayList(indexByLetters?.keys.orEmpty()))
            onSectionSelected = { section ->
              scrollToLetter(section)
            }
          }
      }
    }
  }

  private fun scrollToSelected(items: List<T>?, selectedItem: T?) {
    if (items == null) return
    // indexOfFirst returns -1 when nothing matches, which falls back to the first row.
    val selectedPosition = items.indexOfFirst { itemOfList -> isSameItem(itemOfList, selectedItem) }.coerceAtLeast(0)

    // Each letter up to and including the selected one adds a header row above it: with {A=0, B=2}
    // and "Berta" at index 2, keyPosition is 1, so the scroll goes to 2+2=4. An unknown letter
    // gives -1 and adds no headers.
    if (hasSections) {
      val letter = getSectionLetter(selectedItem)
      indexByLetters?.let { indexes ->
        val keyPosition = indexes.keys.indexOfFirst { it == letter }
        (selectedPosition + (keyPosition + 1)).let { position ->
          requireViewById<RecyclerView>(R.id.registerGenericPickerRecyclerView)
            .scrollToPosition(position)
        }
      }
    } else {
      requireViewById<RecyclerView>(R.id.registerGenericPickerRecyclerView)
        .scrollToPosition(selectedPosition)
    }
  }

  private fun setupRecycler(items: List<T>?, selectedItem: T?) {
    // The chosen item goes back under the same "selectedItem" key that the caller sent, and the
    // picker closes.
    val pickerAdapter = createPicker(this, items.orEmpty(), selectedItem) { selectedItem ->
      setResult(RESULT_OK, Intent().putExtra("selectedItem", selectedItem))
      finish()
    }
    adapter = pickerAdapter
    findViewById<RecyclerView>(R.id.registerGenericPickerRecyclerView).run {
      addOnScrollListener(IndexScrollListener(this@RegisterGenericPickerActivity, indexByLetters))
      layoutManager = LinearLayoutManager(this@RegisterGenericPickerActivity)
      adapter = pickerAdapter
    }
    // Builds one SectionItem(first index, letter) per key and swaps the sectioned adapter in over
    // the plain one set just above.
    if (hasSections) {
      val sectionItems = arrayListOf<SectionAdapter.SectionItem>()
      indexByLetters?.let { indexes ->
        indexes.keys.forEach { key ->
          val section = indexes[key] ?: 0
          sectionItems.add(SectionAdapter.SectionItem(section, key))
        }
      }
      val mSectionedAdapter = SectionAdapter(
        R.layout.register_generic_picker_section_item,
        R.id.section_text,
        pickerAdapter
      )
      mSectionedAdapter.setSections(*sectionItems.toTypedArray())
      requireViewById<RecyclerView>(R.id.registerGenericPickerRecyclerView).adapter = mSectionedAdapter
    }
  }

  /**
   * Adds the count of headers before the letter. With {A=0, B=2}, "B" maps to 2+1=3, the B header
   * row, which an offset of 0 pins to the top. Unknown letters are ignored.
   */
  private fun scrollToLetter(letter: String) {
    val safeThreadIndexes = indexByLetters ?: return
    val letterStartIndex = safeThreadIndexes[letter] ?: return
    val headerPosition = safeThreadIndexes.keys.indexOf(letter)
    findViewById<RecyclerView>(R.id.registerGenericPickerRecyclerView)
      .apply {
        (layoutManager as? LinearLayoutManager)
          ?.scrollToPositionWithOffset(letterStartIndex + headerPosition, 0)
      }
  }


  /**
   * Takes the first character of the normalized, uppercased label. The result is null when the
   * item is null, the adapter is not yet set, or the label is null.
   */
  private fun getSectionLetter(item: T?): String? =
    item?.let { adapter?.getItemLabel(item)?.normalized()?.uppercase()?.take(1) }

}
