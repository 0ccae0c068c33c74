/*
 * Tags a loaded value as success, empty or error, for exhaustive branching with when.
 */
package app.recovery.state

sealed class DataResult<out T> {
    data class DataSuccess<out T>(val data: T) : DataResult<T>()
    class DataEmpty(val data: Any? = null) : DataResult<Nothing>()
    data class DataError(val data: Any?, val message:String) : DataResult<Nothing>()
}
