package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Grid spacing: [spanSpacing] between columns and below each row, shared out so that every column
 * keeps the same width; a row spanning the whole grid (a header) gets only the bottom spacing.
 */
class GridSpacingItemDecoration(private val spanSpacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val manager = parent.layoutManager as? GridLayoutManager
        if (position == RecyclerView.NO_POSITION || manager == null) return
        val spanCount = manager.spanCount
        outRect.bottom = spanSpacing
        if (manager.spanSizeLookup.getSpanSize(position) >= spanCount) return
        val column = manager.spanSizeLookup.getSpanIndex(position, spanCount)
        outRect.left = column * spanSpacing / spanCount
        outRect.right = spanSpacing - (column + 1) * spanSpacing / spanCount
    }
}
