package melbenex.app.recoveryfilez.customviews.datepickerview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.NumberPicker
import java.util.Calendar

/**
 * Three wheels (year, month, day) limited to a date range. [setDate] takes the first and last
 * selectable day and the day to show, each as "yyyy-MM-dd". The listener gets the shown day as
 * [year, month (1..12), day] after each [setDate], each wheel change and when the picker is attached
 * (so a day left as shown still counts).
 */
class DatePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val yearPicker = NumberPicker(context)
    private val monthPicker = NumberPicker(context)
    private val dayPicker = NumberPicker(context)
    private var min = intArrayOf(2000, 1, 1)
    private var max = intArrayOf(2100, 12, 31)
    private var listener: ((IntArray) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        for (picker in listOf(yearPicker, monthPicker, dayPicker)) {
            picker.wrapSelectorWheel = false
            picker.setOnValueChangedListener { _, _, _ -> onWheelChanged() }
            addView(picker, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        show(min)
    }

    fun setListener(listener: (IntArray) -> Unit) {
        this.listener = listener
    }

    fun setDate(minDate: String, maxDate: String, selectedDate: String) {
        min = parse(minDate)
        max = parse(maxDate)
        if (compare(min, max) > 0) max = min
        val selected = parse(selectedDate)
        show(if (compare(selected, min) < 0) min else if (compare(selected, max) > 0) max else selected)
        listener?.invoke(getDate())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        listener?.invoke(getDate())
    }

    /** The shown day as [year, month (1..12), day]. */
    private fun getDate(): IntArray = intArrayOf(yearPicker.value, monthPicker.value, dayPicker.value)

    private fun onWheelChanged() {
        show(getDate())
        listener?.invoke(getDate())
    }

    /** Sets the wheels' ranges for [date]'s year and month, then shows [date] clamped into them. */
    private fun show(date: IntArray) {
        yearPicker.minValue = min[0]
        yearPicker.maxValue = max[0]
        yearPicker.value = date[0].coerceIn(min[0], max[0])
        val year = yearPicker.value
        monthPicker.minValue = if (year == min[0]) min[1] else 1
        monthPicker.maxValue = if (year == max[0]) max[1] else 12
        monthPicker.value = date[1].coerceIn(monthPicker.minValue, monthPicker.maxValue)
        val month = monthPicker.value
        dayPicker.minValue = if (year == min[0] && month == min[1]) min[2] else 1
        dayPicker.maxValue = if (year == max[0] && month == max[1]) max[2] else daysIn(year, month)
        dayPicker.value = date[2].coerceIn(dayPicker.minValue, dayPicker.maxValue)
    }

    private fun daysIn(year: Int, month: Int): Int =
        Calendar.getInstance().apply { clear(); set(year, month - 1, 1) }.getActualMaximum(Calendar.DAY_OF_MONTH)

    private fun parse(date: String): IntArray = date.split("-").map { it.trim().toInt() }.toIntArray()

    private fun compare(a: IntArray, b: IntArray): Int =
        (0..2).map { a[it].compareTo(b[it]) }.firstOrNull { it != 0 } ?: 0
}
