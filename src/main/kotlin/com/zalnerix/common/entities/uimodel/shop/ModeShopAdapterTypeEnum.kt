/*
 * Plain constants with no id or resource. GETPRODUCTS is a category's list; the other two are
 * search results.
 */
package com.zalnerix.common.entities.uimodel.shop

/**
 * What the category screen's list shows: a category's products, or the results of a search
 * (submitted, or typed into the search box).
 */
enum class ModeShopAdapterTypeEnum {
    GETPRODUCTS,
    SEARCHED,
    SEARCHDOOFINDERPRODUCTS
}
