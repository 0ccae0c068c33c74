/*
 * Gives each item a bottom offset only: spanSpacing, except bottomSpacing for position
 * itemCount−1. For example, with 5 items position 4 gets bottomSpacing.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Vertical list spacing: [spanSpacing] below each row, [bottomSpacing] below the last one. */
class SpacingItemDecoration(
    private val spanSpacing: Int,
    private val bottomSpacing: Int = spanSpacing
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Such views get no offset.
        if (position == RecyclerView.NO_POSITION) return
        outRect.bottom = if (position == state.itemCount - 1) bottomSpacing else spanSpacing
    }
}
