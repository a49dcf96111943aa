package app.config

/**
 * All this class status enums are used to handle the right permissions needed by the app.
 */
enum class PermissionStatus {
    /**
     * REVOCATED covers denial that may be asked again; the PERMANENT variant covers denial that
     * may not.
     */
    SOME_OR_ALL_PERMISSIONS_REVOCATED,
    SOME_OR_ALL_PERMISSIONS_REVOCATED_PERMANENT,
    PERMISSIONS_NOT_CONSULTED
}
