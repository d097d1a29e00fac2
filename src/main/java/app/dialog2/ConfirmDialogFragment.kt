/*
 * Base for bottom-sheet confirmation dialogs with positive and negative buttons around a layout
 * chosen by the subclass. onCreateView inflates the shared button layout, swaps its placeholder
 * stub for the getLayoutResId layout and keeps that view in contentView. The text, click and width
 * setters all go through the binding, so they only work between onCreateView and onDestroyView;
 * outside that window the binding getter throws.
 */
package app.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.extensions.setVisible
import app.ui.binding.RoundedButtonsViewBinding
import bottomsheet.BaseBottomSheetDialogFragment
import com.jaldavex.sdk.layout.ButtonWidthFormat
import com.jaldavex.tactics.buttons.ButtonType
import theme.BottomSheetStyle

@Suppress("EmptyFunctionBlock")
abstract class ConfirmDialogFragment : BaseBottomSheetDialogFragment() {

    private var negativeText: String? = null
    private var positiveText: String? = null
    private var _binding: RoundedButtonsViewBinding? = null
    private val binding get() = _binding!!

    /**
     * Reassigned on each view creation to the inflated stub content; subclasses can read it but
     * not replace it.
     */
    protected var contentView: View? = null
        private set

    private fun ignorePositiveClick() {}

    private fun ignoreNegativeClick() {}

    fun setPositiveText(text: String?) {
        positiveText = text
        // A null text stores null but leaves the button's current label untouched.
        text?.let {
            binding.dialogPositiveButton.setText(it)
        }
    }

    fun setNegativeText(text: String?) {
        negativeText = text
        text?.let {
            binding.dialogNegativeButton.setText(it)
        }
    }

    protected fun setPositiveClick(function: (() -> Unit)?) {
        // A null function replaces any earlier listener with a no-op, so the button stays
        // clickable but does nothing.
        function?.let { onClick ->
            binding.dialogPositiveButton.setOnClickListener { onClick() }
        } ?: binding.dialogPositiveButton.setOnClickListener { ignorePositiveClick() }
    }

    protected fun setNegativeClick(function: (() -> Unit)?) {
        function?.let { onClick ->
            binding.dialogNegativeButton.setOnClickListener { onClick() }
        } ?: binding.dialogNegativeButton.setOnClickListener { ignoreNegativeClick() }
    }

    fun applyWidthFormat(widthFormat: ButtonWidthFormat) {
        // Each case also restyles the negative button: TERTIARY when it stands alone, GHOST
        // otherwise, even in ONLY_POSITIVE where it is hidden.
        when (widthFormat) {
            ButtonWidthFormat.ONLY_POSITIVE -> {
                binding.dialogPositiveButton.setVisible(true)
                binding.dialogNegativeButton.setVisible(false)
                binding.dialogNegativeButton.type = ButtonType.GHOST
            }
            ButtonWidthFormat.ONLY_NEGATIVE -> {
                binding.dialogPositiveButton.setVisible(false)
                binding.dialogNegativeButton.setVisible(true)
                binding.dialogNegativeButton.type = ButtonType.TERTIARY
            }
            ButtonWidthFormat.FIFTY_FIFTY -> {
                binding.dialogPositiveButton.setVisible(true)
                binding.dialogNegativeButton.setVisible(true)
                binding.dialogNegativeButton.type = ButtonType.GHOST
            }
        }
    }

    abstract fun getLayoutResId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, BottomSheetStyle.Rounded)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = app.ui.binding.RoundedButtonsViewBinding.inflate(inflater, container, false)
        // The stub needs its layoutResource before inflate, which replaces the stub in the
        // hierarchy and returns the new view.
        binding.placeholderStub.apply {
            layoutResource = getLayoutResId()
            contentView = inflate()
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the binding stops the fragment from holding a destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }
}
