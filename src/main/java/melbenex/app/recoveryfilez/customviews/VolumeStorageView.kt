package melbenex.app.recoveryfilez.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import melbenex.recoverdeletedphotosvideo.irecovery.R

/**
 * A horizontal storage bar: each segment takes its percent of the full width in its colour; the
 * rest of the bar shows the track colour (free space).
 */
class VolumeStorageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
        weightSum = 100f
        setBackgroundColor(ContextCompat.getColor(context, R.color.views_storage_track))
    }

    /** Adds a segment after the existing ones; [percent] is of the whole bar (0..100). */
    fun addSegment(percent: Int, @ColorRes color: Int) {
        val segment = View(context)
        segment.setBackgroundColor(ContextCompat.getColor(context, color))
        addView(segment, LayoutParams(0, LayoutParams.MATCH_PARENT, percent.coerceIn(0, 100).toFloat()))
    }

    fun clearSegments() {
        removeAllViews()
    }
}
