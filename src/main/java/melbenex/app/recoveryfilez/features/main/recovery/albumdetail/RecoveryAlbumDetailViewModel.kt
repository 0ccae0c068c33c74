/*
 * Builds the list shown for one recovered album. It takes the album's files, keeps those whose
 * creation time falls in the chosen date window, sorts them, optionally drops files under a size
 * threshold, and publishes the result through a state flow. The filter settings are public mutable
 * properties that the caller sets before calling generateItemFile, which reads them when its
 * background job runs. For date sorts the output interleaves AlbumHeader rows with each display
 * date's files; for size sorts it is a flat list.
 */
package melbenex.app.recoveryfilez.features.main.recovery.albumdetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.recovery.state.DataResult
import app.recovery.state.DateFilter
import app.recovery.state.SortType
import melbenex.app.recoveryfilez.data.AlbumFile
import melbenex.app.recoveryfilez.data.AlbumHeader
import melbenex.app.recoveryfilez.data.FormatOfFile
import melbenex.app.recoveryfilez.data.ItemFile
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class RecoveryAlbumDetailViewModel @Inject constructor() :
    ViewModel() {

    /**
     * Starts as DataEmpty and is reset to it at the start of each generateItemFile call, so
     * observers see an empty state until the new list arrives.
     */
    private val _state = MutableStateFlow<DataResult<List<ItemFile>>>(DataResult.DataEmpty())
    val state = _state.asStateFlow()

    /**
     * Handle of the running list build, kept so the next call can cancel it before starting
     * another.
     */
    private var generateJob: Job? = null

    var album: AlbumFile? = null
    var dateFilter: DateFilter = DateFilter.All
    var startDate: Long = 0
    var endDate: Long = 0
    var sortType: SortType = SortType.DateDescending
    /**
     * Compared against sizeFile / 1024, so with the default a 300 KB file passes and a 200 KB file
     * counts as small.
     */
    var minSizeKb: Int = 256 // 256kb default
    var sizeFilterEnabled: Boolean = false
    /**
     * Number of date-filtered files below minSizeKb, computed whether or not sizeFilterEnabled is
     * on, so it tells how many files the size filter would hide.
     */
    var smallItemCount: Int = 0
        private set

    /**
     * Returns the items whose dateCreate lies inside an inclusive window picked by dateFilter,
     * sorted by sortType, and updates smallItemCount as a side effect.
     */
    private fun filterAndSortItems(
        items: List<ItemFile>,
        dateFilter: DateFilter,
        sortType: SortType,
        startDate: Long,
        endDate: Long
    ): List<ItemFile> {
        var filteredItems: MutableList<ItemFile> = mutableListOf()
        val currentDate = System.currentTimeMillis();
        var filterStartDate = startDate
        var filterEndDate = endDate

        // Preset filters measure back from now; for LastWeek the window starts 7 × 24 × 60 × 60 ×
        // 1000 = 604,800,000 ms before the current time.
        when (dateFilter) {
            DateFilter.LastWeek -> {
                filterStartDate = currentDate - 7 * 24 * 60 * 60 * 1000
                filterEndDate = currentDate
            }

            DateFilter.LastMonth -> {
                filterStartDate = currentDate - 30 * 24 * 60 * 60 * 1000L
                filterEndDate = currentDate
            }

            DateFilter.LastSixMonths -> {
                filterStartDate = currentDate - 180 * 24 * 60 * 60 * 1000L
                filterEndDate = currentDate
            }

            // All uses a window from 0 to now, so items dated after the current time are left out.
            DateFilter.All -> {
                filteredItems.clear()
                filteredItems.addAll(items)
                filterStartDate = 0L
                filterEndDate = currentDate
            }

            // Custom keeps startDate as given; with endDate at midnight M, the window ends at M +
            // 86,399,999.
            DateFilter.Custom -> {
                // The picked dates are local midnights; the end day is included up to its last ms.
                filterEndDate = endDate + 24 * 60 * 60 * 1000L - 1
            }

            else -> {
                filteredItems.clear()
                filteredItems.addAll(items)
                filterStartDate = 0L
                filterEndDate = currentDate
            }
        }
        // Sắp xếp
        val orderedItems = when (sortType) {
            SortType.DateAscending -> {
                items.filter { it.dateCreate in filterStartDate..filterEndDate }
                    .sortedWith(DateAscComparator()).toMutableList()
            }

            SortType.DateDescending -> {
                items.filter { it.dateCreate in filterStartDate..filterEndDate }
                    .sortedWith(DateDescComparator()).toMutableList()
            }

            SortType.SizeAscending -> {
                items.filter { it.dateCreate in filterStartDate..filterEndDate }
                    .sortedWith(SizeAscComparator()).toMutableList()
            }

            SortType.SizeDescending -> {
                items.filter { it.dateCreate in filterStartDate..filterEndDate }
                    .sortedWith(SizeDescComparator()).toMutableList()
            }

            else -> {
                items.filter { it.dateCreate in filterStartDate..filterEndDate }
                    .sortedWith(FileSizeComparator()).toMutableList()
            }
        }
        // Counted on the date-filtered, sorted list, before any size filtering.
        smallItemCount = orderedItems.count { it.sizeFile / 1024 < minSizeKb }
        return orderedItems
    }

    /**
     * Reads dateFilter, sortType, startDate, endDate, sizeFilterEnabled and minSizeKb when the job
     * runs, so set them before calling; the files come from the album argument.
     */
    fun generateItemFile(
        album: AlbumFile?
    ) {
        generateJob?.cancel()
        _state.value = DataResult.DataEmpty()
        var items: List<ItemFile> = album?.itemFiles ?: mutableListOf()

        // A null album or one with no files publishes an empty success at once, without launching
        // a job.
        if (items.isEmpty()) {
            _state.value = DataResult.DataSuccess(mutableListOf())
            return
        }
        // Filtering and grouping run on Dispatchers.Default; the state is written back on
        // viewModelScope's dispatcher after withContext returns.
        generateJob = viewModelScope.launch {
            val result = mutableListOf<ItemFile>()
            withContext(Dispatchers.Default) {
                // 1. Filter theo date đã có
                var filteredItems = filterAndSortItems(items, dateFilter, sortType, startDate, endDate)
                // 2. Nếu bật filter size → filter tiếp (>= keeps the files smallItemCount does not count)
                if (sizeFilterEnabled) {
                    filteredItems = filteredItems.filter { item ->
                        item.sizeFile / 1024 >= minSizeKb
                    }
                }
                // 3. Generate UI list
                if (sortType == SortType.SizeAscending ||
                    sortType == SortType.SizeDescending) {

                    // Size sorts give a flat list with no headers.
                    result.addAll(filteredItems)

                } else {
                    // distinct keeps first-appearance order, so groups follow the sort: display
                    // dates [A, A, B] give header A, two files, header B, one file.
                    val groupedItems = filteredItems
                        .map { it.dateDisplay }
                        .distinct()
                    groupedItems.forEachIndexed { index, date ->

                        val header = AlbumHeader(
                            idGroup = date,
                            nameGroup = date,
                            sizeGroup = 0,
                            title = date,
                            id = 0L,
                            formatOfFile = FormatOfFile.Unknown
                        ).apply {
                            // Only the first header is flagged.
                            isFistItemInList = (index == 0)
                        }

                        val itemInDate = filteredItems
                            .filter { it.dateDisplay == date }

                        // The header is checked only when every file in its group is checked; a
                        // group is never empty because its date came from these files.
                        header.isChecked =
                            itemInDate.count { it.isChecked } == itemInDate.size

                        result.add(header)
                        result.addAll(itemInDate)
                    }
                }
            }

            // Publishes the finished list.
            _state.value = DataResult.DataSuccess(result)
        }
    }

    class SizeAscComparator : Comparator<ItemFile> {
        override fun compare(o1: ItemFile, o2: ItemFile): Int {
            return compareValues(o1.sizeFile, o2.sizeFile)
        }
    }

    class DateAscComparator : Comparator<ItemFile> {
        override fun compare(o1: ItemFile, o2: ItemFile): Int {
            return compareValues(o1.dateCreate, o2.dateCreate)
        }
    }

    /**
     * Orders by sizeFile ascending; used for any sort type not matched by an earlier branch.
     */
    class FileSizeComparator : Comparator<ItemFile> {
        override fun compare(o1: ItemFile, o2: ItemFile): Int {
            return compareValues(o1.sizeFile, o2.sizeFile)
        }
    }

    /**
     * Arguments are swapped so the largest file comes first.
     */
    class SizeDescComparator : Comparator<ItemFile> {
        override fun compare(o1: ItemFile, o2: ItemFile): Int {
            return compareValues(o2.sizeFile, o1.sizeFile)
        }
    }

    /**
     * Arguments are swapped so the newest file comes first.
     */
    class DateDescComparator : Comparator<ItemFile> {
        override fun compare(o1: ItemFile, o2: ItemFile): Int {
            return compareValues(o2.dateCreate, o1.dateCreate)
        }
    }
}
