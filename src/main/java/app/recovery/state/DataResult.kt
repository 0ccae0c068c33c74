package app.recovery.state

sealed class DataResult {
    data class Success(val data: Any?) : DataResult()
    /**
     * Not a data class, so two DataEmpty instances compare by identity.
     */
    class DataEmpty(val data: Any? = null) : DataResult()
    data class Error(val data: Any?, val message:String) : DataResult()
}
