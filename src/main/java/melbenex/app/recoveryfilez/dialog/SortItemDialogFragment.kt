/*
 * Shows four sort choices at the bottom of the screen, with a tick on the current one. Taps only
 * move the tick and the local sortType; Done logs an analytics event for that type and passes it
 * to the listener, and Cancel just dismisses. setSortType has to be called before setup to choose
 * the initial tick.
 */
package melbenex.app.recoveryfilez.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import app.recovery.state.SortOption
import app.recovery.state.SortType
import app.binding.SortDialogBinding
import dagger.hilt.android.AndroidEntryPoint
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.AnalyticsLogger
import viewbinding.viewBinding
import melbenex.recoveryfilez.hide
import melbenex.recoveryfilez.show
import javax.inject.Inject

@AndroidEntryPoint
class SortItemDialogFragment : HiltFragmentBase(R.layout.dialog_sort_item) {

    @Inject
    lateinit var analyticsManager: AnalyticsLogger

    private val binding by viewBinding {
        SortDialogBinding.bind(it)
    }


    private var onSortTypeListener: ((SortType) -> Unit)? = null
    /**
     * Default choice when setSortType is not called before the dialog is set up.
     */
    private var sortType: SortType = SortType.SizeAscending


    /**
     * Shows the tapped option's tick and hides every other one, so only one stays visible; the
     * listener hears nothing until Done.
     */
    private fun onSortOptionClick(sortTypeView: SortOption, sortTypeViews: List<SortOption>, view: View) {
        sortType = sortTypeView.sortType
        sortTypeView.icChecked.show()
        sortTypeViews.forEach {
            if (it != sortTypeView) {
                it.icChecked.hide()
            }
        }
    }

    /**
     * Each of the four types maps to its own event name, sent with no parameters. The dialog is
     * not dismissed here.
     */
    private fun onConfirmClick(view: View) {
        when (sortType) {
            SortType.SizeAscending -> analyticsManager.logEvent("sort_small", emptyMap<String, Any>())
            SortType.SizeDescending -> analyticsManager.logEvent("sort_large", emptyMap<String, Any>())
            SortType.DateAscending -> analyticsManager.logEvent("sort_old", emptyMap<String, Any>())
            SortType.DateDescending -> analyticsManager.logEvent("sort_new", emptyMap<String, Any>())
        }
        onSortTypeListener?.invoke(sortType)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    fun setSortListener(listener: ((SortType) -> Unit)?) {
        onSortTypeListener = listener
    }

    fun setSortType(type: SortType) {
        sortType = type
    }

    override fun setupDialog() {
        dialog?.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.DialogAnimation)
        }

        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(false)

        // Pairs each row with its SortType and tick view; the same list goes to every click
        // handler so each one can clear the others.
        val sortTypeViews = listOf(
            SortOption(binding.sortSmallToLarge, SortType.SizeAscending, binding.checkedSmallToLarge),
            SortOption(binding.sortLargeToSmall, SortType.SizeDescending, binding.checkedLargeToSmall),
            SortOption(binding.sortOldToNew, SortType.DateAscending, binding.checkedOldToNew),
            SortOption(binding.sortNewToAll, SortType.DateDescending, binding.checkedNewToOld)
        )

        // Only the tick that matches the preset type is shown; the others keep the visibility set
        // in the layout.
        sortTypeViews.find { it.sortType == sortType }?.icChecked?.show()

        for (sortTypeView in sortTypeViews) {
            sortTypeView.root.setOnClickListener { view: View ->
                onSortOptionClick(sortTypeView, sortTypeViews, view)
            }
        }

        binding.doneText.setOnClickListener {
            onConfirmClick(it)
        }

        binding.cancelText.setOnClickListener {
            onCancelClick(it)
        }
    }
}
