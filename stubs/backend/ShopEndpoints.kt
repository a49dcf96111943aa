/*
 * Stand-in for the club's backend, not part of the app: the shop part's endpoints on
 * url_base_tg_center (the marketplace's categories, highlighted and recommended products, the
 * paged and searched product lists, a product's details and the customer token that the web shop
 * takes). The catalogue is in stubs/seed.json ("shopCategories", "shopProducts"); each product
 * names the categories it is in, and a category's list holds the products of its subcategories.
 */
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.UUID

object ShopEndpoints {

    fun register(backend: StubBackend) {
        // ShopRepository.getShopCategories: the category tree
        backend.route("GET", "/tg-center/shop-categories") { call ->
            call.account()
            Reply.json(call.store.shop.categories)
        }

        // ShopRepository.getShopHighlightsProductsGeneric / ByCategory: the highlighted products,
        // of the categories in "filter" when it is given (ShopHighlightsProducts)
        backend.route("GET", "/tg-center/search-highlights-products") { call ->
            call.account()
            val products = call.store.shop.list(call.queryAll("filter").mapNotNull { it.toIntOrNull() })
                .filter { it.get("isProductsHighlight").asBoolean }
            Reply.json(mapOf("productsHighlights" to call.page(products)))
        }

        // ShopRepository.getProductsRecommended (ProductsRecomended)
        backend.route("GET", "/tg-center/shop-products-recommended") { call ->
            call.account()
            Reply.json(mapOf("productsRecommended" to call.store.shop.list(emptyList()).filter { it.get("recommended")?.asBoolean == true }))
        }

        // ShopProductsPagingSource without a query: the products of the categories in "filter",
        // sorted by price (iSortCol_0 1), discount percentage (2) or name (0), asc or desc
        // (sSortDir_0), a page of iDisplayLength from iDisplayStart (ShopProducts)
        backend.route("GET", "/tg-center/shop-products") { call ->
            call.account()
            val sorted = call.store.shop.list(call.queryAll("filter").mapNotNull { it.toIntOrNull() })
                .sortedWith(when (call.query["iSortCol_0"]) {
                    "1" -> compareBy { ShopStore.price(it) }
                    "2" -> compareBy { ShopStore.discount(it) }
                    else -> compareBy { it.get("name").asString.lowercase() }
                })
                .let { if (call.query["sSortDir_0"] == "desc") it.reversed() else it }
            Reply.json(mapOf("products" to call.page(sorted)))
        }

        // ShopProductsPagingSource with a query (the search proxy): the products whose name or
        // description holds every word of the query, ten a page from page 1 (ShopProductsDooSearch)
        backend.route("GET", "/tg-center/search-doofinder") { call ->
            call.account()
            val query = call.query["query"].orEmpty()
            val page = call.query["page"]?.toIntOrNull()?.takeIf { it > 0 } ?: 1
            val words = query.lowercase().split(' ').filter { it.isNotBlank() }
            val found = call.store.shop.list(emptyList()).filter { product ->
                val text = (product.get("name").asString + " " + (product.get("description")?.asString ?: "")).lowercase()
                words.isNotEmpty() && words.all { it in text }
            }
            val results = found.drop((page - 1) * 10).take(10).map { product ->
                val price = product.getAsJsonArray("price")[0].asJsonObject
                mapOf(
                    "dfid" to "product-${product.get("id").asInt}",
                    "id" to product.get("id").asString,
                    "title" to product.get("name").asString,
                    "description" to product.get("descriptionShort")?.asString,
                    "link" to product.get("link").asString,
                    "image_link" to (product.getAsJsonObject("urlDefaultImage")?.get("url")?.asString ?: ""),
                    "price" to price.get("price").asDouble,
                )
            }
            Reply.json(mapOf("page" to page, "query" to query, "results" to results))
        }

        // ShopRepository.getShopProductDetails: the product and the highlighted products of its
        // categories, itself left out (ShopProductDetails)
        backend.route("GET", "/tg-center/search-product-details/{code}") { call ->
            call.account()
            val product = call.store.shop.product(call.param("code").toIntOrNull())
                ?: throw Refused(404, 404, "No product ${call.param("code")}")
            val categories = product.getAsJsonArray("categories").map { it.asJsonObject.get("id").asInt }
            val related = call.store.shop.list(categories)
                .filter { it.get("isProductsHighlight").asBoolean && it.get("id") != product.get("id") }
            Reply.json(mapOf("product" to product, "productsHighlights" to related))
        }

        // ShopRepository.getCustomerAccessToken: the member's token for the web shop, the same
        // one each time (CustomerAccessToken)
        backend.route("GET", "/tg-center/customer-access-token-shop") { call ->
            val idUser = call.account().idUser
            Reply.json(mapOf("token" to call.store.shop.customerTokens.getOrPut(idUser) { "shop-" + UUID.randomUUID() }))
        }
    }

    /** The slice iDisplayStart, iDisplayLength of [items] (all of them without those). */
    private fun Call.page(items: List<JsonObject>): List<JsonObject> {
        val start = query["iDisplayStart"]?.toIntOrNull() ?: 0
        val length = query["iDisplayLength"]?.toIntOrNull() ?: items.size
        return items.drop(start).take(length)
    }
}

/** The shop's catalogue and the customer tokens issued to members. */
class ShopStore {

    val categories = JsonArray()
    private val products = mutableListOf<JsonObject>()

    /** Tokens of the web shop (customer-access-token-shop): idUser to token. */
    val customerTokens = mutableMapOf<Int, String>()

    fun reseed(seed: JsonObject) {
        categories.apply { while (size() > 0) remove(0) }
        products.clear(); customerTokens.clear()
        seed.getAsJsonArray("shopCategories")?.forEach { categories.add(it.deepCopy()) }
        seed.getAsJsonArray("shopProducts")?.forEach { item ->
            // A product's categories are ids in the seed; the app reads them as {id, name}
            val product = item.asJsonObject.deepCopy()
            val named = JsonArray()
            product.getAsJsonArray("categories")?.forEach { id ->
                named.add(JsonObject().apply {
                    addProperty("id", id.asInt)
                    addProperty("name", category(categories, id.asInt)?.get("name")?.asString)
                })
            }
            product.add("categories", named)
            products += product
        }
    }

    fun product(id: Int?): JsonObject? = products.firstOrNull { it.get("id").asInt == id }

    /** The products in any of [categoryIds] or their subcategories; every product when none is given. */
    fun list(categoryIds: List<Int>): List<JsonObject> {
        if (categoryIds.isEmpty()) return products.toList()
        val wanted = categoryIds.flatMap { id -> category(categories, id)?.let { subtree(it) } ?: listOf(id) }.toSet()
        return products.filter { product -> product.getAsJsonArray("categories").any { it.asJsonObject.get("id").asInt in wanted } }
    }

    private fun category(list: JsonArray?, id: Int): JsonObject? {
        list?.forEach { item ->
            val category = item.asJsonObject
            if (category.get("id").asInt == id) return category
            category(category.getAsJsonArray("children"), id)?.let { return it }
        }
        return null
    }

    private fun subtree(category: JsonObject): List<Int> =
        listOf(category.get("id").asInt) + (category.getAsJsonArray("children")?.flatMap { subtree(it.asJsonObject) } ?: emptyList())

    companion object {
        /** What a product costs now: the first price of its list. */
        fun price(product: JsonObject): Double = product.getAsJsonArray("price")[0].asJsonObject.get("price").asDouble

        /** Its discount in per cent of the price before it (0 without one). */
        fun discount(product: JsonObject): Double {
            val before = product.getAsJsonArray("price")[0].asJsonObject.get("priceBeforeDiscount")?.asDouble ?: 0.0
            return if (before > 0) (before - price(product)) * 100 / before else 0.0
        }
    }
}
