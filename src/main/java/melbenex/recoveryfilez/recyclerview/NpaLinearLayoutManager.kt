package melbenex.recoveryfilez.recyclerview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** A linear layout manager without predictive item animations, which lists replaced by diffs can trip. */
class NpaLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun supportsPredictiveItemAnimations() = false
}
