/*
 * Draws a drawable divider under each visible RecyclerView child except the last, inset on both
 * sides by the _8sdp dimension. One drawable is loaded at construction, then re-bounded and drawn
 * for each child on every onDraw pass.
 */
package melbenex.app.recoveryfilez.features.main.analyticsstorage

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import melbenex.recoverdeletedphotosvideo.irecovery.R

class DividerItemDecoration(
    private val context: Context,
    @DrawableRes dividerResId: Int
) : RecyclerView.ItemDecoration() {
    /**
     * This single instance is reused for every child; only its bounds change between draws.
     */
    private var divider: Drawable? = ContextCompat.getDrawable(context, dividerResId)

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            // No divider below the last visible child
            if (i != parent.childCount - 1) {
                val child = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams
                // The divider starts below the child's bottom margin, so a child with bottom 200
                // and margin 8 gets top 208.
                val top = child.bottom + params.bottomMargin
                // Height comes from the drawable itself; an intrinsic height of 2 makes the
                // divider span 208 to 210.
                val bottom = top + divider?.intrinsicHeight!!
                // The same inset on both sides keeps the divider centred within the parent width.
                divider?.setBounds(
                    context.resources.getDimensionPixelSize(R.dimen._8sdp),
                    top,
                    parent.width - context.resources.getDimensionPixelSize(R.dimen._8sdp),
                    bottom
                )
                divider?.draw(c)
            }
        }
    }
}
