/*
 * Holds one center's feature switches and member permissions as read-only booleans that Gson fills
 * from API JSON. Each annotated property reads the JSON key given in its @SerializedName, which
 * here matches the property name, so renaming a property in Kotlin does not change the key it
 * reads. To change a setting, build a new object with copy(); the existing one cannot be modified.
 */
package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName

/**
 * The two service flags without annotations are matched by their property names under Gson's
 * default naming. There is no constructor that takes no arguments, so Gson's default reflection
 * path creates the object without running the constructor, and a key missing from the JSON leaves
 * its flag false. equals, hashCode, copy and componentN cover all 31 properties in declaration
 * order, so reordering them changes which value each positional constructor argument sets.
 */
data class CenterPermissionDataSettings(
    @SerializedName("isActiveHealthScore")
    val isActiveHealthScore: Boolean,
    @SerializedName("isActiveVirtualSection")
    val isActiveVirtualSection: Boolean,
    @SerializedName("isActiveLoyalty")
    val isActiveLoyalty: Boolean,
    @SerializedName("isVirtualOfficeProvis")
    val isVirtualOfficeProvis: Boolean,
    @SerializedName("canValorateApp")
    val canValorateApp: Boolean,
    @SerializedName("isActiveQRLifeFitness")
    val isActiveQRLifeFitness: Boolean,
    @SerializedName("isActiveQrReader")
    val isActiveQrReader: Boolean,
    @SerializedName("isActiveFitQuest")
    val isActiveFitQuest: Boolean,
    @SerializedName("isActiveMindfulness")
    val isActiveMindfulness: Boolean,
    @SerializedName("isActiveBtScale")
    val isActiveBtScale: Boolean,
    @SerializedName("isActiveNagi")
    val isActiveNagi: Boolean,
    @SerializedName("isActiveGoFitPlus")
    val isActiveGoFitPlus: Boolean,
    @SerializedName("isActivePremium")
    val isActivePremium: Boolean,
    val isActiveServiceCredits: Boolean,
    val isActiveServiceProducts: Boolean,
    @SerializedName("isActiveDiet")
    val isActiveDiet: Boolean,
    @SerializedName("canMemberAssignWorkout")
    val canMemberAssignWorkout: Boolean,
    @SerializedName("isActiveOnBoarding")
    val isActiveOnBoarding: Boolean,
    @SerializedName("canMemberEditWorkout")
    val canMemberEditWorkout: Boolean,
    @SerializedName("isActiveNotificationMenu")
    val isActiveNotificationMenu: Boolean,
    @SerializedName("isActiveScaleManual")
    val isActiveScaleManual: Boolean,
    @SerializedName("canMemberCreateDiet")
    val canMemberCreateDiet: Boolean,
    @SerializedName("isActiveShop")
    val isActiveShop: Boolean,
    @SerializedName("isActiveChat")
    val isActiveChat: Boolean,
    @SerializedName("isActiveRewardForMembers")
    val isActiveRewardForMembers: Boolean,
    @SerializedName("isActiveFacialRecognition")
    val isActiveFacialRecognition: Boolean,
    @SerializedName("isActiveWorkoutIntegration")
    val isActiveWorkoutIntegration: Boolean,
    @SerializedName("isActiveMemberMagicLink")
    val isActiveMemberMagicLink: Boolean,
    @SerializedName("isActiveMemberPassword")
    val isActiveMemberPassword: Boolean,
    @SerializedName("isRequiredMember2FA")
    val isRequiredMember2FA: Boolean,
    @SerializedName("canValidatedEventsInProgramRandomly")
    val canValidatedEventsInProgramRandomly: Boolean,
)
