package system

import betting4.FoldTemplate

/**
 * The system offered first for a slip of the given size: the doubles ("2/n"), as
 * GetSystemTemplatesUseCase lists them first.
 */
class GetDefaultSystemTemplateUseCase {
    fun getDefaultTemplate(selectionCount: Int): FoldTemplate = when (selectionCount) {
        4 -> FoldTemplate.TEMPLATE_2_4
        5 -> FoldTemplate.TEMPLATE_2_5
        6 -> FoldTemplate.TEMPLATE_2_6
        7 -> FoldTemplate.TEMPLATE_2_7
        8 -> FoldTemplate.TEMPLATE_2_8
        else -> FoldTemplate.TEMPLATE_2_3
    }
}
