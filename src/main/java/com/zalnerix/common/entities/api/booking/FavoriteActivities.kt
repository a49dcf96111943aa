/*
 * Gives a named list type for FavoriteActivitiesItem entries and adds no members.
 */
package com.zalnerix.common.entities.api.booking

class FavoriteActivities : ArrayList<FavoriteActivitiesItem>()
