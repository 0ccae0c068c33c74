/*
 * Pairs an AppCompatTextView with a DateFilter; data-class equality compares both fields.
 */
package app.recovery.state

import androidx.appcompat.widget.AppCompatTextView

data class FilterOption(
    val root: AppCompatTextView,
    val filterType: DateFilter
)
