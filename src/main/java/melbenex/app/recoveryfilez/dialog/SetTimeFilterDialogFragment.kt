/*
 * Shows a date picker that collects a filter start date and then an end date, choosing the step
 * from the activity-scoped MainSharedViewModel's timeStarted flag, which is read with !! and so
 * must hold a value. The host sets the mode, any preset start date and the callbacks before
 * setupDialog runs, because setupDialog reads them once to pick the title and the picker's dates.
 * Each pick is stored as epoch milliseconds and OK hands it to the start or range callback, while
 * Cancel, back or an outside tap clears timeStarted and runs the dismiss listener.
 */
package melbenex.app.recoveryfilez.dialog

import android.content.DialogInterface
import android.view.View
import androidx.fragment.app.activityViewModels
import app.binding.DatePickerDialogBinding
import dagger.hilt.android.AndroidEntryPoint
import melbenex.app.recoveryfilez.features.main.MainSharedViewModel
import melbenex.recoverdeletedphotosvideo.irecovery.R
import viewbinding.viewBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@AndroidEntryPoint
class SetTimeFilterDialogFragment :
    SetTimeFilterDialogBase(R.layout.dialog_set_time_filter) {
    private val binding by viewBinding {
        DatePickerDialogBinding.bind(it)
    }
    private val mainViewModel: MainSharedViewModel by activityViewModels()

    /**
     * Takes one of the companion constants; any other value follows the week branch on OK, but
     * setupDialog sets no picker dates for it.
     */
    private var filterMode: Int = FILTER_BY_WEEK

    /**
     * Start of the range in epoch milliseconds; 0 means none, which makes setupDialog skip the
     * week and month picker presets.
     */
    private var startDate: Long = 0
    /**
     * End of the range in epoch milliseconds, 0 until a date is picked after the start; it is
     * public so the host can preset it.
     */
    var setEndDate: Long = 0L

    private var onDismissListener: (() -> Unit)? = null
    private var onStartDateSelected: ((Long) -> Unit)? = null
    private var onDateRangeSelected: ((Long, Long) -> Unit)? = null

    fun setFilterMode(mode: Int) {
        filterMode = mode
    }

    fun setOnStartDateSelected(listener: ((Long) -> Unit)?) {
        onStartDateSelected = listener
    }

    fun setOnDateRangeSelected(listener: ((Long, Long) -> Unit)?) {
        onDateRangeSelected = listener
    }

    fun setDismissListener(listener: (() -> Unit)?) {
        onDismissListener = listener
    }

    fun setStartDate(date: Long) {
        startDate = date
    }

    /**
     * Reads the joined picker numbers as midnight in the default time zone; single-digit parts
     * such as a month of 3 still parse, since SimpleDateFormat numeric fields accept fewer digits
     * than the pattern shows.
     */
    private fun parseDate(dateStr: String): Long {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val date = sdf.parse(dateStr)
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar.timeInMillis
    }

    // The picked date becomes the start date until the start has been chosen, then the end date
    private fun onDateSelected(dates: IntArray) {
        if (!mainViewModel.timeStarted.value!!) {
            val startDate = "${dates[0]}-${dates[1]}-${dates[2]}"
            this.startDate = parseDate(startDate)
        } else {
            val endDate = "${dates[0]}-${dates[1]}-${dates[2]}"
            val endDateLong = parseDate(endDate)
            this.setEndDate = endDateLong
        }
    }

    /**
     * Inverse of parseDate with zero-padded fields, giving the strings datePickerView.setDate
     * takes.
     */
    private fun formatDate(time: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return format.format(calendar.time)
    }

    /**
     * Wired to the Cancel text: clearing timeStarted makes the next setup show the start-date
     * title again before the listener runs and the dialog closes.
     */
    private fun onResetClick(view: View) {
        mainViewModel.setTimeStarted(false)
        onDismissListener?.invoke()
        dismiss()
    }

    /** The back key or a tap outside cancels the picker as Cancel does. */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        mainViewModel.setTimeStarted(false)
        onDismissListener?.invoke()
    }

    /**
     * Week, month and unknown modes report only the start before timeStarted is set and the pair
     * after it; custom mode always reports the pair. Nothing here dismisses the dialog or changes
     * timeStarted.
     */
    private fun onApplyClick(view: View) {
        when (filterMode) {
            FILTER_BY_WEEK -> {
                if (!mainViewModel.timeStarted.value!!) {
                    onStartDateSelected?.invoke(startDate)
                } else {
                    onDateRangeSelected?.invoke(startDate, setEndDate)
                }
            }

            FILTER_BY_MONTH -> {
                if (!mainViewModel.timeStarted.value!!) {
                    onStartDateSelected?.invoke(startDate)
                } else {
                    onDateRangeSelected?.invoke(startDate, setEndDate)
                }
            }

            FILTER_BY_CUSTOM -> {
                onDateRangeSelected?.invoke(startDate, setEndDate)
            }

            else -> {
                if (!mainViewModel.timeStarted.value!!) {
                    onStartDateSelected?.invoke(startDate)
                } else {
                    onDateRangeSelected?.invoke(startDate, setEndDate)
                }
            }
        }
    }

    override fun setupDialog() {
        dialog?.window?.setWindowAnimations(R.style.DialogDisableAnimation)

        binding.datePickerView.setListener {
            onDateSelected(it)
        }

        val currentDateLong = System.currentTimeMillis()
        val currentDate = formatDate(currentDateLong)

        // The end-date title shows once a start is chosen, and always in custom mode.
        binding.setTimeTitleText.text = if (!mainViewModel.timeStarted.value!! && filterMode != FILTER_BY_CUSTOM) {
            getString(R.string.customize_date_picker_start_date_label)
        } else {
            getString(R.string.customize_date_picker_end_date_label)
        }

        // In week mode, before timeStarted is set, the stored start is both the first and the
        // third setDate argument; afterwards the third is the end date, which falls back to today
        // while setEndDate is 0.
        if (startDate != 0L && !mainViewModel.timeStarted.value!! && filterMode == FILTER_BY_WEEK) {
            val startDate = formatDate(startDate)
            binding.datePickerView.setDate(startDate, currentDate, startDate)
        } else if (startDate != 0L && mainViewModel.timeStarted.value!! && filterMode == FILTER_BY_WEEK) {
            val startDate = formatDate(startDate)
            val setEndDate = formatDate(setEndDate).takeIf { setEndDate != 0L } ?: currentDate
            binding.datePickerView.setDate(startDate, currentDate, setEndDate)
        } else if (startDate != 0L && filterMode == FILTER_BY_MONTH) {
            val startDate = formatDate(startDate)
            val setEndDate = formatDate(setEndDate)
            val currentDate = formatDate(System.currentTimeMillis())
            if (!mainViewModel.timeStarted.value!!) {
                binding.datePickerView.setDate("2000-01-01", currentDate, startDate)
            } else {
                binding.datePickerView.setDate(startDate, currentDate, setEndDate)
            }
        } else if (filterMode == FILTER_BY_CUSTOM) {
            val startDate = formatDate(startDate)
            val setEndDate = formatDate(setEndDate)
            val currentDate = formatDate(System.currentTimeMillis())
            binding.datePickerView.setDate(startDate, currentDate, setEndDate)
        }


        binding.cancelText.setOnClickListener {
            onResetClick(it)
        }

        binding.okText.setOnClickListener {
            onApplyClick(it)
        }
    }

    companion object {
        private const val FILTER_BY_MONTH = 2
        private const val FILTER_BY_CUSTOM = 3
        private const val FILTER_BY_WEEK = 1
    }
}
