/*
 * Contract for widget setups that expose parameters for a bottom sheet.
 */
package widget.config

interface BottomSheetConfiguration {
    val parameters: Map<String, Any>
}
