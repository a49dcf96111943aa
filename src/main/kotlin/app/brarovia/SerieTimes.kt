package app.brarovia

/**
 * A log's duration in seconds as "hh:mm:ss", as app.config.DateUtils.formatSeconds (not in the
 * build) writes it for the log's rows.
 */
internal fun formatSeconds(seconds: Int): String =
    "%02d:%02d:%02d".format(seconds / 3600, seconds % 3600 / 60, seconds % 60)
