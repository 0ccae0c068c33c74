package app.recovery.state

/** The order of an album detail list: by date or by size, each either way. */
enum class SortType {
    DateDescending, DateAscending, SizeDescending, SizeAscending
}
