package apiresult

/**
 * Failure may hold partial error data, a throwable, or neither. The error data is the backend's
 * payload (usually an ErrorData), not a value of the success type; callers name the two parts
 * data/error and throwable/exception.
 */
sealed class Result<out T> {
    class Success<out T>(val data: T) : Result<T>()
    class Failure<out T>(
        data: Any? = null,
        throwable: Throwable? = null,
        error: Any? = null,
        exception: Throwable? = null
    ) : Result<T>() {
        val data: Any? = data ?: error
        val throwable: Throwable? = throwable ?: exception
        val error: Any? get() = data
        val exception: Throwable? get() = throwable
    }
}
