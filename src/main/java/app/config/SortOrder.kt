package app.config

/**
 * priceSort is 1 for price sorts and 0 for alphabetical; direction is "asc" or "desc".
 */
enum class SortOrder(
    val direction: String,
    val priceSort: Int
){
    PRICE_ASCENDING("asc", 1),
    PRICE_DESCENDING("desc", 1),
    ALPHABETICAL("asc", 0),
    ALPHABETICAL_INVERSE("desc", 0)
}
