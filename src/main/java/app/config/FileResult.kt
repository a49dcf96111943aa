/*
 * Enumerates file operation outcomes: success, unsupported size, or error.
 */
package app.config

enum class FileResult {
    FILE_SUCCESS, FILE_SIZE_NOT_SUPPORTED, FILE_ERROR
}
