/*
 * Holds the state of a set of stake input fields, keyed by id, in one MutableStateFlow list. Every
 * edit goes through upsertField, which either appends a new field for an unknown id or swaps the
 * existing entry for an updated copy. Typed text is sent through StakeCalculator together with the
 * field's previous stake. The ids MULTIPLE and SYSTEM have their own getters, setters and derived
 * flows, and every other id is treated as an individual selection.
 */
package com.jaldavex.feature.galsavex.ui.stake

import androidx.compose.ui.text.input.TextFieldValue
import com.jaldavex.compose.extensions.orEmpty
import app.extensions.zeroTotal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class StakeFieldStore internal constructor(private val stakeFieldFormatter: StakeCalculator) {

    /**
     * Entries are replaced by copies rather than changed in place, so each change produces a new
     * list for collectors.
     */
    private val stateFlow: MutableStateFlow<List<MetaStakeFieldData>> = MutableStateFlow(listOf())
    val stakes: Flow<List<MetaStakeFieldData>> = stateFlow
    val multipleStakes: Flow<MetaStakeFieldData?> = MultipleStakeFlow(stakes)
    val systemStakes: Flow<MetaStakeFieldData?> = SystemStakeFlow(stateFlow)

    val multipleValue: TextFieldValue
        get() = findValue(
            stateFlow.value,
            MULTIPLE_BET_BET_TYPE,
        )

    val multipleNumber: Int?
        get() = stateFlow.value.firstOrNull { it.id == MULTIPLE_BET_BET_TYPE }
            ?.suggestedStakePosition

    /**
     * Returns the first individual field, in list order, that has a suggested position. Because
     * upsertField moves each updated field to the end, this order follows creation and update, not
     * id.
     */
    val firstSelectionNumber: Int?
        get() = stateFlow.value.firstOrNull {
            it.id != SYSTEM_BET_BET_TYPE && it.id != MULTIPLE_BET_BET_TYPE &&
                it.suggestedStakePosition != null
        }
            ?.suggestedStakePosition

    val systemValue: TextFieldValue
        get() = findValue(
            stateFlow.value,
            SYSTEM_BET_BET_TYPE,
        )

    val systemNumber: Int?
        get() = stateFlow.value.firstOrNull { it.id == SYSTEM_BET_BET_TYPE }
            ?.suggestedStakePosition

    /**
     * setFieldSelected leaves the focus of other fields unchanged, so more than one field can be
     * focused; this returns the first in list order.
     */
    val selectedField: MetaStakeFieldData?
        get() = stateFlow.value.firstOrNull { it.hasFocus }

    fun getValue(stakeFieldId: String): TextFieldValue =
        findValue(stateFlow.value, stakeFieldId)

    fun setSystemValue(stakeFieldValue: TextFieldValue) =
        setValue(SYSTEM_BET_BET_TYPE, stakeFieldValue)

    fun setMultipleValue(stakeFieldValue: TextFieldValue) =
        setValue(MULTIPLE_BET_BET_TYPE, stakeFieldValue)

    /**
     * A new field is parsed against a zero old stake, and an existing one against its current
     * stake. suggestedStakePosition is written in both cases, so calling without it clears a
     * position set earlier.
     */
    fun setValue(
        stakeFieldId: String,
        stakeFieldValue: TextFieldValue,
        suggestedStakePosition: Int? = null,
    ) {
        return upsertField(
            stakeFieldId = stakeFieldId,
            onCreate = {
                buildStakeField(
                    stakeFieldId,
                    stakeFieldValue,
                    suggestedStakePosition,
                )
            },
            onUpdate = { field ->
                updateStakeValue(
                    stakeFieldValue,
                    suggestedStakePosition,
                    field,
                )
            },
        )
    }

    fun setFieldSelected(stakeFieldId: String, selected: Boolean) {
        upsertField(
            stakeFieldId = stakeFieldId,
            onCreate = { createSelectedField(stakeFieldId, selected) },
            onUpdate = { field -> updateSelected(selected, field) },
        )

        // Runs after the upsert, so the field just selected keeps its data even when its stake is
        // zero.
        resetOtherFields(stakeFieldId)
    }

    fun selectMultiple() = selectField(MULTIPLE_BET_BET_TYPE)
    fun select(stakeFieldId: String) = selectField(stakeFieldId)
    fun selectSystem() = selectField(SYSTEM_BET_BET_TYPE)

    /**
     * For an existing field this resets the stake data, removes focus and clears the suggested
     * position; an unknown id gets a new empty field.
     */
    private fun selectField(stakeFieldId: String) {
        upsertField(
            stakeFieldId = stakeFieldId,
            onCreate = { createEmptyField(stakeFieldId) },
            onUpdate = { field -> clearValue(field) },
        )
    }

    /**
     * Keeps every field and its suggested position, but resets each field's stake data and focus.
     */
    fun clearValues() {
        stateFlow.update { currentStakes ->
            currentStakes.map { it.copy(stakeFieldData = StakeFieldData(), hasFocus = false) }
        }
    }

    private fun upsertField(
        stakeFieldId: String,
        onCreate: () -> MetaStakeFieldData,
        onUpdate: (MetaStakeFieldData) -> MetaStakeFieldData,
    ) {
        // Looks up by id in the current value. The updated entry is appended after the first
        // element equal to existing is removed, so an update moves the field to the end of the
        // list.
        val existing = stateFlow.value.firstOrNull { it.id == stakeFieldId }
        when {
            existing == null -> stateFlow.update { it + onCreate() }
            else -> stateFlow.update {
                it - existing + onUpdate(existing)
            }
        }
    }

    // Empties the zero stakes of every field except the given one
    private fun resetOtherFields(
        stakeFieldId: String,
    ) {
        stateFlow.update {
            it.map { currentField ->
                currentField.copy(
                    stakeFieldData = if (currentField.id != stakeFieldId && currentField.stakeFieldData.stake == zeroTotal) {
                        StakeFieldData()
                    } else {
                        currentField.stakeFieldData
                    },
                )
            }
        }
    }

    private fun findValue(
        stakes: List<MetaStakeFieldData>,
        stakeFieldId: String,
    ): TextFieldValue =
        stakes.firstOrNull { stakeFieldData -> stakeFieldData.id == stakeFieldId }?.stakeFieldData?.stakeFieldValue.orEmpty()

    private fun buildStakeField(
        stakeFieldId: String,
        stakeFieldValue: TextFieldValue,
        suggestedStakePosition: Int?,
    ): MetaStakeFieldData {
        // Passes zeroTotal as the old stake, so the first text typed into a new field is handled
        // as if it were replacing a zero stake.
        return MetaStakeFieldData(
            id = stakeFieldId,
            stakeFieldData = stakeFieldFormatter.calculateStake(
                stakeFieldValue,
                zeroTotal,
            ),
            suggestedStakePosition = suggestedStakePosition,
        )
    }

    private fun createSelectedField(stakeFieldId: String, selected: Boolean): MetaStakeFieldData {
        // Created with no stake data; every other property is left to the constructor defaults.
        return MetaStakeFieldData(
            id = stakeFieldId,
            hasFocus = selected,
        )
    }

    private fun createEmptyField(stakeFieldId: String): MetaStakeFieldData {
        return MetaStakeFieldData(
            id = stakeFieldId,
            hasFocus = false,
            suggestedStakePosition = null,
        )
    }

    private fun updateStakeValue(
        stakeFieldValue: TextFieldValue,
        suggestedStakePosition: Int?,
        field: MetaStakeFieldData,
    ): MetaStakeFieldData {
        return field.copy(
            stakeFieldData = stakeFieldFormatter.calculateStake(
                stakeFieldValue,
                field.stakeFieldData.stake,
            ),
            suggestedStakePosition = suggestedStakePosition,
        )
    }

    private fun updateSelected(
        selected: Boolean,
        field: MetaStakeFieldData,
    ): MetaStakeFieldData {
        return field.copy(
            hasFocus = selected,
        )
    }

    private fun clearValue(field: MetaStakeFieldData): MetaStakeFieldData {
        return field.copy(
            stakeFieldData = StakeFieldData(),
            hasFocus = false,
            suggestedStakePosition = null,
        )
    }

    companion object {
        private const val MULTIPLE_BET_BET_TYPE = "MULTIPLE"
        private const val SYSTEM_BET_BET_TYPE = "SYSTEM"
    }

    /**
     * A cold wrapper: each collector starts its own collection of stakes and receives the MULTIPLE
     * entry, or null, for each list.
     */
    internal class MultipleStakeFlow(
        private val stakes: Flow<List<MetaStakeFieldData>>,
    ) : Flow<MetaStakeFieldData?> {
        override suspend fun collect(collector: FlowCollector<MetaStakeFieldData?>) {
            stakes.collect(MultipleStakeCollector(collector))
        }

        private class MultipleStakeCollector(
            private val downstream: FlowCollector<MetaStakeFieldData?>,
        ) : FlowCollector<List<MetaStakeFieldData>> {
            override suspend fun emit(value: List<MetaStakeFieldData>) {
                downstream.emit(value.firstOrNull { it.id == MULTIPLE_BET_BET_TYPE })
            }
        }
    }

    /**
     * Works like MultipleStakeFlow but picks the SYSTEM entry. It is given stateFlow directly,
     * which is the same object that stakes exposes as a Flow.
     */
    internal class SystemStakeFlow(
        private val stakes: Flow<List<MetaStakeFieldData>>,
    ) : Flow<MetaStakeFieldData?> {
        override suspend fun collect(collector: FlowCollector<MetaStakeFieldData?>) {
            stakes.collect(SystemStakeCollector(collector))
        }

        private class SystemStakeCollector(
            private val downstream: FlowCollector<MetaStakeFieldData?>,
        ) : FlowCollector<List<MetaStakeFieldData>> {
            override suspend fun emit(value: List<MetaStakeFieldData>) {
                downstream.emit(value.firstOrNull { it.id == SYSTEM_BET_BET_TYPE })
            }
        }
    }
}
