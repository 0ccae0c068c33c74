/*
 * Runs a bottom-sheet dialog where the user picks a date filter (all, last week, last month, last
 * six months or a custom range) and reports the choice through a callback. The caller configures
 * it with the setters before it is shown, and setupDialog reads those values once to fill the
 * labels and highlight the active option. Picking a custom range is a two-step flow. A start-date
 * picker sets timeStarted in the shared activity view model, and the timeStarted collector then
 * opens a range picker that writes startTime, endTime and the pending copies. Done and Reset pass
 * the result to the listener.
 */
package melbenex.app.recoveryfilez.dialog

import android.view.Gravity
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import app.binding.FilterDialogBinding
import app.recovery.state.DateFilter
import app.recovery.state.FilterOption
import utils.DialogUtils
import dagger.hilt.android.AndroidEntryPoint
import melbenex.app.recoveryfilez.features.main.MainSharedViewModel
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.AnalyticsLogger
import melbenex.recoveryfilez.fragment.collectSharedFlow
import melbenex.recoveryfilez.fragment.collectStateFlow
import melbenex.recoveryfilez.hide
import melbenex.recoveryfilez.setVisibleIf
import melbenex.recoveryfilez.show
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import viewbinding.viewBinding

@AndroidEntryPoint
class FilterItemDialogFragment : FilterItemDialogBase(R.layout.dialog_filter_item) {
    @Inject
    lateinit var analyticsManager: AnalyticsLogger

    /**
     * A value of 0 means no date has been chosen. The custom-time row is shown, and Custom can be
     * selected without opening a picker, only when both times are nonzero.
     */
    private var startTime: Long = 0L
    private var endTime: Long = 0L

    private val binding by viewBinding { FilterDialogBinding.bind(it) }

    /**
     * Receives (filter, start, end, hasCustomRange). Both Done and Reset invoke it, and nothing is
     * sent if it is null.
     */
    private var listener: ((DateFilter, Long, Long, Boolean) -> Unit)? = null

    private var filterType: DateFilter = DateFilter.All
    /**
     * This is the mode passed to the range picker when timeStarted becomes true. It starts at 1,
     * becomes 3 after a tap on the end-time label, and takes the id given to showSetTimeDialog.
     */
    private var selectedOption = 1
    /**
     * This value changes only through setCustomRange and Reset. Otherwise it is passed to the
     * listener exactly as it was set.
     */
    private var hasCustomRange: Boolean = false

    private val viewModel by activityViewModels<MainSharedViewModel>()

    /**
     * This is assigned in setupDialog before observeViewModel runs, because the range callback
     * walks it to restyle every option.
     */
    private lateinit var optionFilterList: List<FilterOption>

    // Last confirmed custom range, restored when the time picker is dismissed
    private var pendingStartTime: Long = 0L
    private var pendingEndTime: Long = 0L


    /**
     * Like the other setters below, this must be called before the dialog is shown, because
     * setupDialog reads these values only once.
     */
    fun setListener(listener: ((DateFilter, Long, Long, Boolean) -> Unit)?) {
        this.listener = listener
    }

    fun setFilterType(type: DateFilter) {
        filterType = type
    }

    fun setFilterStartTime(time: Long) {
        startTime = time
    }

    fun setFilterEndTime(time: Long) {
        endTime = time
    }

    fun setCustomRange(isCustom: Boolean) {
        this.hasCustomRange = isCustom
    }

    fun setPendingEndTime(time: Long) {
        pendingEndTime = time
    }

    fun setPendingStartTime(time: Long) {
        pendingStartTime = time
    }

    /**
     * Configures the window, fills and shows the custom row, highlights the current filter, wires
     * the option and label clicks, and finally starts observing the view model.
     */
    override fun setupDialog() {
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(false)

        binding.tvCustomStartTime.text = formatDate(startTime)
        binding.tvCustomEndTime.text = formatDate(endTime)
        // Both labels are formatted even when a time is 0, but the row stays hidden unless both
        // times are set.
        binding.layoutCustomTime.setVisibleIf(startTime != 0L && endTime != 0L)

        val optionFilterList = arrayOf(
            FilterOption(binding.tvFilterAll, DateFilter.All),
            FilterOption(binding.tvFilterWithinAWeek, DateFilter.LastWeek),
            FilterOption(binding.tvFilterWithinAMonth, DateFilter.LastMonth),
            FilterOption(binding.tvFilterWithinSixMonth, DateFilter.LastSixMonths),
            FilterOption(binding.tvFilterCustomize, DateFilter.Custom)
        )

        this.optionFilterList = optionFilterList.toList()

        // Only the first option whose filter matches is highlighted. If none matches, no option is
        // checked, and the other options keep their layout styling.
        val activeOption = this.optionFilterList.find { it.filterType == filterType }

        activeOption?.root?.let {
            it.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_filter_sort_item_checked,
                0
            )
            it.setTextAppearance(R.style.Title16Medium)
            it.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        }
        // Every branch that selects an option gives it the check icon, Title16Medium and
        // colorPrimary. It resets all the other options to no icon, Body14Regular and
        // text_primary, so exactly one option looks selected.
        optionFilterList.forEach { option ->
            option.root.setOnClickListener {
                if (option.filterType == DateFilter.Custom) {
                    val currentStart = startTime
                    val currentEnd = endTime

                    // If either end of the range is unset, the user must pick one. The start-date
                    // picker stores the start and sets timeStarted to true, and the observer then
                    // opens the range picker with selectedOption.
                    if (currentStart == 0L || currentEnd == 0L) {
                        val setTimeDialog = SetTimeFilterDialogFragment()
                        setTimeDialog.setStartDate(startTime)
                        setTimeDialog.setEndDate = endTime
                        setTimeDialog.setOnStartDateSelected { start ->
                            run { // the dialog is laid out anew after the picker changed its content
                                DialogUtils.refreshDialog(requireDialog())
                            }
                            startTime = start
                            viewModel.setTimeStarted(true)
                            setTimeDialog.dismiss()
                        }

                        // Dismissing rolls start and end back to the last confirmed range kept in
                        // the pending fields.
                        setTimeDialog.setDismissListener {
                            startTime = pendingStartTime
                            endTime = pendingEndTime
                            run { // the dialog is laid out anew after the picker changed its content
                                DialogUtils.refreshDialog(requireDialog())
                            }
                        }
                        setTimeDialog.show(childFragmentManager, "")
                    } else {
                        binding.layoutCustomTime.show()

                        option.root.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_filter_sort_item_checked,
                            0
                        )
                        option.root.setTextAppearance(R.style.Title16Medium)
                        option.root.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.colorPrimary
                            )
                        )
                        this.optionFilterList.forEach {
                            if (it != option) {
                                it.root.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                                it.root.setTextAppearance(R.style.Body14Regular)
                                it.root.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.text_primary
                                    )
                                )
                            }
                        }
                        filterType = DateFilter.Custom
                    }

                } else {
                    option.root.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_filter_sort_item_checked,
                        0
                    )
                    option.root.setTextAppearance(R.style.Title16Medium)
                    option.root.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorPrimary
                        )
                    )
                    filterType = option.filterType
                    this.optionFilterList.forEach {
                        if (it != option) {
                            it.root.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                            it.root.setTextAppearance(R.style.Body14Regular)
                            it.root.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.text_primary
                                )
                            )
                        }
                    }
                }
            }
        }

        binding.tvDone.setOnClickListener {
            applyFilter()
        }

        // Clears timeStarted first, so the range picker does not open until the start-date step
        // sets it true again. The id 2 goes to editTimeFilter, and ids collected from timeFilter
        // open showSetTimeDialog.
        binding.tvCustomStartTime.setOnClickListener {
            viewModel.setTimeStarted(false)
            viewModel.editTimeFilter(2)
        }

        // Skips the start-date step and asks the timeStarted observer to open the range picker
        // directly in mode 3.
        binding.tvCustomEndTime.setOnClickListener {
            selectedOption = 3
            viewModel.setTimeStarted(true)
        }

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        // Reset reports straight away without waiting for Done. It logs only filter_reset, sends
        // All with both times at 0 and hasCustomRange false, and leaves the dialog open.
        binding.tvReset.setOnClickListener {
            analyticsManager.logEvent("filter_reset", emptyMap<String, Any>())
            filterType = DateFilter.All
            this.hasCustomRange = false
            binding.layoutCustomTime.hide()
            this.startTime = 0L
            this.endTime = 0L

            listener?.invoke(
                filterType,
                this.startTime,
                this.endTime,
                this.hasCustomRange
            )
        }
        observeViewModel()
    }

    /**
     * Returns the localized "today" string when the time falls on the current calendar day in the
     * default time zone. Otherwise it returns yyyy-MM-dd in the default locale; for example, a
     * time on 5 March 2023 of a past year gives 2023-03-05.
     */
    private fun formatDate(timeMillis: Long): String {
        val today = Calendar.getInstance()
        val calendar = Calendar.getInstance().apply { timeInMillis = timeMillis }

        return if (today.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
            today.get(Calendar.MONTH) == calendar.get(Calendar.MONTH) &&
            today.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH)
        ) {
            getString(R.string.all_today)
        } else {
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            sdf.format(calendar.time)
        }
    }


    /**
     * timeFilter ids open the start-date picker. A true value on timeStarted opens the range
     * picker, and false does nothing.
     */
    private fun observeViewModel() {
        collectSharedFlow(viewModel.timeFilter) { id ->
            showSetTimeDialog(id)
        }
        collectStateFlow(viewModel.timeStarted) { isStart ->
            if (isStart) {
                val setTimeDialog = SetTimeFilterDialogFragment()
                setTimeDialog.setStartDate(startTime)
                setTimeDialog.setEndDate = endTime
                // Whatever selectedOption holds at the moment of emission decides the picker mode,
                // so the label taps and showSetTimeDialog set it before timeStarted becomes true.
                setTimeDialog.setFilterMode(selectedOption)

                setTimeDialog.setDismissListener {
                    startTime = pendingStartTime
                    endTime = pendingEndTime
                    run { // the dialog is laid out anew after the picker changed its content
                        DialogUtils.refreshDialog(requireDialog())
                    }
                }
                setTimeDialog.setOnDateRangeSelected { start, end ->
                    run { // the dialog is laid out anew after the picker changed its content
                        DialogUtils.refreshDialog(requireDialog())
                    }
                    startTime = start
                    endTime = end

                    // Copying the confirmed range into the pending fields makes later dismissals
                    // restore this range instead of an older one.
                    pendingStartTime = start
                    pendingEndTime = end

                    filterType = DateFilter.Custom

                    binding.layoutCustomTime.show()
                    binding.tvCustomStartTime.text = formatDate(startTime)
                    binding.tvCustomEndTime.text = formatDate(endTime)

                    // Resetting to false here means the next request that sets it true opens a
                    // fresh picker.
                    viewModel.setTimeStarted(false)

                    optionFilterList.forEach { option ->
                        if (option.filterType == DateFilter.Custom) {
                            option.root.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.ic_filter_sort_item_checked,
                                0
                            )
                            option.root.setTextAppearance(R.style.Title16Medium)
                            option.root.setTextColor(
                                ContextCompat.getColor(
                                    setTimeDialog.requireContext(),
                                    R.color.colorPrimary
                                )
                            )
                        } else {
                            option.root.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                            option.root.setTextAppearance(R.style.Body14Regular)
                            option.root.setTextColor(
                                ContextCompat.getColor(
                                    setTimeDialog.requireContext(),
                                    R.color.text_primary
                                )
                            )
                        }
                    }
                    setTimeDialog.dismiss()
                }
                setTimeDialog.show(childFragmentManager, "")
            }
        }

    }

    /**
     * Logs one analytics event chosen by filterType; for example, LastWeek logs filter_a_week. It
     * then sends the filter, both times and hasCustomRange to the listener. The times are sent
     * whatever the filter type is.
     */
    private fun applyFilter() {
        when (filterType) {
            DateFilter.All -> {
                analyticsManager.logEvent("filter_all_days", emptyMap<String, Any>())
            }
            DateFilter.LastWeek -> {
                analyticsManager.logEvent("filter_a_week", emptyMap<String, Any>())
            }
            DateFilter.LastMonth -> {
                analyticsManager.logEvent("filter_a_month", emptyMap<String, Any>())
            }
            DateFilter.LastSixMonths -> {
                analyticsManager.logEvent("filter_six_months", emptyMap<String, Any>())
            }
            DateFilter.Custom -> {
                analyticsManager.logEvent("filter_customize", emptyMap<String, Any>())
            }
        }
        listener?.invoke(
            filterType,
            startTime,
            endTime,
            this.hasCustomRange
        )
    }

    /**
     * Opens the start-date picker in mode id and records id in selectedOption, so the range picker
     * opened next through timeStarted uses the same mode.
     */
    private fun showSetTimeDialog(id: Int) {
        val setTimeDialog = SetTimeFilterDialogFragment()
        setTimeDialog.setStartDate(startTime)
        setTimeDialog.setEndDate = endTime

        setTimeDialog.setFilterMode(id)
        selectedOption = id

        setTimeDialog.setOnStartDateSelected { start ->
            run { // the dialog is laid out anew after the picker changed its content
                DialogUtils.refreshDialog(requireDialog())
            }
            startTime = start
            // Setting timeStarted true hands over to the observer, which opens the range picker
            // with the start date just stored.
            viewModel.setTimeStarted(true)
            setTimeDialog.dismiss()
        }
        setTimeDialog.show(childFragmentManager, "")
    }


}
