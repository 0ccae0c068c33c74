package melbenex.recoveryfilez.recyclerview

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/** A grid layout manager without predictive item animations, which lists replaced by diffs can trip. */
class NpaGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
    override fun supportsPredictiveItemAnimations() = false
}
