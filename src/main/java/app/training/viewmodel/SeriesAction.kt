package app.training.viewmodel

/**
 * Kind of change made to a serie.
 */
enum class SeriesAction {
    /**
     * EDIT is declared here, but the add and delete coroutines here only ever emit ADD or DELETE.
     */
    EDIT, ADD, DELETE
}
