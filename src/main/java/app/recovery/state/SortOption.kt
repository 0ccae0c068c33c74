/*
 * Pairs a sort type with its row layout and check-mark icon view.
 */
package app.recovery.state

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat

data class SortOption(val root: LinearLayoutCompat, val sortType: SortType, val icChecked: AppCompatImageView)
