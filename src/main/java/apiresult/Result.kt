package apiresult

/**
 * Failure may hold partial error data, a throwable, or neither.
 */
sealed class Result<out T : Any> {
    class Success<out T : Any>(val data: T) : Result<T>()
    class Failure<out T : Any>(val data: T?, val throwable: Throwable?) : Result<T>()
}
