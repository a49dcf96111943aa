package app.config

/**
 * priceSort is 1 for price sorts, 2 for the discount and 0 for alphabetical; direction is "asc" or "desc".
 */
enum class SortOrder(
    val direction: String,
    val priceSort: Int
){
    PRICE_ASCENDING("asc", 1),
    PRICE_DESCENDING("desc", 1),
    ALPHABETICAL("asc", 0),
    ALPHABETICAL_INVERSE("desc", 0),
    DISCOUNT_PERCENTAGE_ASCENDING("asc", 2),
    DISCOUNT_PERCENTAGE_DESCENDING("desc", 2)
}
