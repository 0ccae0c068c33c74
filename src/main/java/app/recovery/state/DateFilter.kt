package app.recovery.state

/** The date range an album detail list is filtered to; Custom uses the chosen start and end dates. */
enum class DateFilter {
    All, LastWeek, LastMonth, LastSixMonths, Custom
}
