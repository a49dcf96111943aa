/*
 * Named mutable list type for availability entries, adding nothing beyond ArrayList itself.
 */
package com.zalnerix.common.entities.api.onboarding

class TaskAvailabilityList : ArrayList<TaskAvailability>()
