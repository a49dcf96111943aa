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
                // On sale, price is the one before the discount and sale_price the one now
                val before = price.get("priceBeforeDiscount")?.asDouble ?: 0.0
                mapOf(
                    "dfid" to "product-${product.get("id").asInt}",
                    "id" to product.get("id").asString,
                    "title" to product.get("name").asString,
                    "description" to product.get("descriptionShort")?.asString,
                    "link" to product.get("link").asString,
                    "image_link" to (product.getAsJsonObject("urlDefaultImage")?.get("url")?.asString ?: ""),
                    "price" to if (before > 0) before else price.get("price").asDouble,
                    "sale_price" to price.get("price").asDouble.takeIf { before > 0 },
                )
            }
            Reply.json(mapOf("page" to page, "query" to query, "results" to results))
        }

        // ShopRepository.getShopProductDetails: the product and the highlighted products of its
        // categories (ShopProductDetails)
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

        // RewardsRepository.getRewardsSettings: the member's points, the ambassador link and the
        // rewards asked for and not yet given (RewardsSettings)
        backend.route("GET", "/rewards/rewards-settings") { call ->
            val member = call.store.rewards.of(call.account().idUser)
            Reply.json(mapOf("points" to member.points, "urlAmbassador" to member.urlAmbassador, "redeem" to member.redeem))
        }

        // RewardsRepository.getRedeemAvailable: the visible rewards of the catalogue (RedeemAvailable);
        // one with no units left is hidden when it says so
        backend.route("GET", "/rewards/rewards-redeem-available") { call ->
            call.account()
            Reply.json(call.store.rewards.catalogue.filter {
                it.get("isVisible").asBoolean &&
                    !(it.get("mustHiddenWhenZeroUnit").asBoolean && it.get("amoutOfUnits").asInt <= 0)
            })
        }

        // RewardsRepository.requestRewardsRedeem: asks for a reward; its points are taken and one
        // unit goes. Too few points or none left is refused
        backend.route("POST", "/rewards/rewards-redeem-request/{idReward}") { call ->
            val account = call.account()
            val reward = call.store.rewards.catalogue.firstOrNull { it.get("id").asString == call.param("idReward") }
                ?: throw Refused(404, 404, "No such reward")
            call.store.rewards.redeem(account.idUser, reward)
            Reply.ok()
        }

        // RewardsRepository.cancelRequiredReward: RewardParams {idReward, idRewardRedeem, idMember};
        // the request goes, its points come back and the unit returns to the catalogue
        backend.route("POST", "/rewards/rewards-cancel-required") { call ->
            val account = call.account()
            val body = call.json().asJsonObject
            if (body.get("idMember")?.asInt != account.idUser) throw Refused(403, 403, "The session belongs to another member")
            call.store.rewards.cancel(account.idUser, body.string("idRewardRedeem").orEmpty())
            Reply.ok()
        }

        // RewardsRepository.getHistoryRewards: the movements of points, newest first (RewardsHistory)
        backend.route("GET", "/rewards/rewards-history") { call ->
            Reply.json(call.store.rewards.of(call.account().idUser).history)
        }

        // RewardsRepository.getReferrals: the friends the member invited (Referrals)
        backend.route("GET", "/rewards/rewards-referrals") { call ->
            Reply.json(call.store.rewards.of(call.account().idUser).referrals)
        }

        // RewardsRepository.checkRewardsTutorial: the member has seen the tutorial; the settings'
        // rewardsSetting says so from now on
        backend.route("PUT", "/rewards/rewards-check-tutorial") { call ->
            val account = call.account()
            val setting = call.center(account).settings.getAsJsonObject("rewardsSetting").deepCopy()
            account.settings.getAsJsonObject("rewardsSetting")?.entrySet()?.forEach { (k, v) -> setting.add(k, v) }
            setting.addProperty("isTutorialDone", true)
            account.settings.add("rewardsSetting", setting)
            Reply.ok()
        }

        // WalletRepository.getWalletInfo: the member's credits and plan (WalletData)
        backend.route("GET", "/tg-center/wallet-info") { call ->
            val member = call.store.rewards.of(call.account().idUser)
            Reply.json(mapOf("memberInfo" to mapOf("amountCredits" to member.credits), "subscription" to member.subscription))
        }

        // ExternalAppRepository.getSchemaLoyaltyApp: the club's loyalty app (LoyaltyInfoApp) with
        // the member's token; a club without one answers the app's error body
        backend.route("GET", "/members/external-app-scheme/{idUser}/loyalty") { call ->
            val account = call.account(call.param("idUser"))
            val app = call.store.rewards.loyaltyApp ?: throw Refused(404, 404, "The club has no loyalty app")
            Reply.json(mapOf("url" to app.get("url").asString, "package" to app.get("package").asString,
                "token" to "loyalty-${account.publicToken}", "appKey" to app.get("appKey").asString))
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

/** Rewards and wallet (RewardsRepository, WalletRepository): seed.json's "rewards". */
class RewardsStore {

    /** What one member has: points, rewards asked for, movements, invited friends, credits and plan. */
    class Member(
        var points: Int,
        val urlAmbassador: String,
        val redeem: MutableList<JsonObject>,
        val history: MutableList<JsonObject>,
        val referrals: List<JsonObject>,
        val credits: Int,
        val subscription: JsonObject,
    )

    val catalogue = mutableListOf<JsonObject>()
    private val members = mutableMapOf<Int, Member>()
    var loyaltyApp: JsonObject? = null
        private set

    fun reseed(seed: JsonObject) {
        catalogue.clear(); members.clear()
        val rewards = seed.getAsJsonObject("rewards") ?: JsonObject()
        rewards.getAsJsonArray("catalogue")?.forEach { catalogue += it.asJsonObject.deepCopy() }
        loyaltyApp = rewards.getAsJsonObject("loyaltyApp")?.deepCopy()
        rewards.getAsJsonObject("members")?.entrySet()?.forEach { (id, value) ->
            val m = value.asJsonObject
            members[id.toInt()] = Member(
                m.get("points")?.asInt ?: 0,
                m.get("urlAmbassador")?.asString.orEmpty(),
                m.getAsJsonArray("redeem")?.map { it.asJsonObject.deepCopy() }.orEmpty().toMutableList(),
                m.getAsJsonArray("history")?.map { it.asJsonObject.deepCopy() }.orEmpty().toMutableList(),
                m.getAsJsonArray("referrals")?.map { it.asJsonObject.deepCopy() }.orEmpty(),
                m.get("credits")?.asInt ?: 0,
                m.getAsJsonObject("subscription")?.deepCopy() ?: JsonObject(),
            )
        }
    }

    /** The member's rewards; a member the seed leaves out starts with nothing. */
    fun of(idUser: Int): Member = members.getOrPut(idUser) { Member(0, "", mutableListOf(), mutableListOf(), emptyList(), 0, JsonObject()) }

    fun redeem(idUser: Int, reward: JsonObject) {
        val member = of(idUser)
        val cost = reward.get("pointsRequired").asInt
        if (reward.get("amoutOfUnits").asInt <= 0) throw Refused(409, 409, "There are no units left of this reward")
        if (member.points < cost) throw Refused(409, 409, "You don't have enough points")
        member.points -= cost
        reward.addProperty("amoutOfUnits", reward.get("amoutOfUnits").asInt - 1)
        val now = dateTimeNow()
        member.redeem += JsonObject().apply {
            addProperty("actionType", 1); addProperty("actionTypeText", "Requested"); addProperty("date", now)
            addProperty("description", reward.get("description").asString); addProperty("idRedeem", UUID.randomUUID().toString())
            addProperty("idReward", reward.get("id").asString); addProperty("points", cost)
            addProperty("reward", reward.get("name").asString); add("imageReward", reward.get("imageReward").deepCopy())
        }
        member.history.add(0, movement(reward.get("name").asString, now, -cost))
    }

    fun cancel(idUser: Int, idRedeem: String) {
        val member = of(idUser)
        val request = member.redeem.firstOrNull { it.get("idRedeem").asString == idRedeem }
            ?: throw Refused(404, 404, "No such reward request")
        member.redeem -= request
        member.points += request.get("points").asInt
        catalogue.firstOrNull { it.get("id").asString == request.get("idReward").asString }
            ?.let { it.addProperty("amoutOfUnits", it.get("amoutOfUnits").asInt + 1) }
        member.history.add(0, movement(request.get("reward").asString, dateTimeNow(), request.get("points").asInt))
    }

    private fun movement(title: String, date: String, points: Int) = JsonObject().apply {
        addProperty("title", title); addProperty("date", date); addProperty("points", points)
        addProperty("isManualAction", false)
    }
}
