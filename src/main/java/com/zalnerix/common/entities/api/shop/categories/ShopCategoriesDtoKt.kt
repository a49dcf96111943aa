/*
 * Recursive depth-first helpers over a category tree: one finds nodes by id, and the other
 * flattens a node's descendants into an id-to-name map.
 */
@file:JvmName("ShopCategoriesDtoKt")

package com.zalnerix.common.entities.api.shop.categories

fun ShopCategoryItemDto.getCategory(id: Int, completion: (ShopCategoryItemDto) -> Unit) {
    if (this.id == id) {
        completion(this)
    } else {
        this.children?.let { childrenList ->
            childrenList.forEach { it.getCategory(id, completion) }
        }
    }
}

fun ShopCategoryItemDto.getChildren(filters: MutableMap<Int, String>) {
    children?.forEach { category ->
        filters[category.id] = category.name ?: ""
        category.getChildren(filters)
    }
}
