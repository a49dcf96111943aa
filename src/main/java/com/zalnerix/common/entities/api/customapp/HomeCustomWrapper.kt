/*
 * Converts the API customization payloads for the center, home and profile tabs into their
 * UI-model counterparts. Each converter first drops sections that are inactive or whose numeric
 * type id matches no value of the matching UI enum. It then copies the remaining fields into the
 * UI section type. The home converter also sorts its sections, and each section's elements, by
 * ascending order. It then turns every element into a subtype of HomeSectionElements chosen by its
 * type id.
 */
package com.zalnerix.common.entities.api.customapp

import com.zalnerix.common.entities.uimodel.customapp.CenterSelectionCardType
import com.zalnerix.common.entities.uimodel.customapp.CenterTabCustomization
import com.zalnerix.common.entities.uimodel.customapp.CenterTabCustomizationType
import com.zalnerix.common.entities.uimodel.customapp.CenterTabSection
import com.zalnerix.common.entities.uimodel.customapp.HomeActions
import com.zalnerix.common.entities.uimodel.customapp.HomeSectionElements
import com.zalnerix.common.entities.uimodel.customapp.HomeTabCustomization
import com.zalnerix.common.entities.uimodel.customapp.HomeTabCustomizationType
import com.zalnerix.common.entities.uimodel.customapp.HomeTabSection
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomization
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomizationType
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabSection

/**
 * A center section is kept only if its sectionType and its cardType both match a known id and it
 * is active. For example, a section with a known sectionType but an unknown cardType is dropped.
 * The kept sections stay in the order they arrived, because this converter does no sorting.
 */
fun CenterCustomization.toCenterTabCustomization(): CenterTabCustomization {
    return CenterTabCustomization(name, sections
        .filter { ele ->
            CenterTabCustomizationType.values().any { it.id == ele.sectionType } &&
                    CenterSelectionCardType.values().any { it.id == ele.cardType }
                    && ele.isActive
        }.map {
            // Both getType calls only receive ids that the filter has just matched against
            // values(). isActive is always true at this point, because inactive sections were
            // removed.
            CenterTabSection(
                sectionId = it.id,
                isActive = it.isActive,
                order = it.order,
                cardType = CenterSelectionCardType.getType(it.cardType),
                sectionType = CenterTabCustomizationType.getType(it.sectionType),
                cardTitle = it.cardTitle,
                image = it.image,
                imageSecundary = it.imageSecondary,
                targetUrl = it.targetUrl,
            )
        }
    )
}

/**
 * Home sections are sorted by comparing their order values. sortedWith is stable, so sections with
 * the same order keep their incoming order. For example, orders 3, 1, 2 come out as 1, 2, 3.
 * Elements inside each section go through the same filter-then-sort steps, using the element-type
 * enum instead.
 */
fun HomeCustomization.toHomeTabCustomization(): HomeTabCustomization {
    return HomeTabCustomization(name, sections.filter { section ->
        HomeTabCustomizationType.values().any { it.id == section.type } &&
                section.isActive
    }.sortedWith { section1, section2 -> (section1.order.compareTo(section2.order)) }
        .map { section ->
            HomeTabSection(
                type = HomeTabCustomizationType.getType(section.type),
                order = section.order,
                isActive = section.isActive,
                name = section.name,
                cardTitle = section.cardTitle,
                cardSubtitle = section.cardSubtitle,
                button1Text = section.button1Text,
                button2Text = section.button2Text,
                image = section.image,
                isButton1Visible = section.isButton1Visible,
                isButton2Visible = section.isButton2Visible,
                isThumbnailVisible = section.isThumbnailVisible,
                isSubSection1Visible = section.isSubSection1Visible,
                elements = section.elements
                    .filter { homeCustomElement ->
                        HomeCustomizationElementType.values().any { it.id == homeCustomElement.type } &&
                                homeCustomElement.isActive
                    }.sortedWith { element1, element2 -> (element1.order.compareTo(element2.order)) }
                    .map { element ->
                        when (element.type) {
                            // The branch is chosen by the element's type id. The button action
                            // comes from a separate field, elementType. A null text becomes an
                            // empty string.
                            HomeCustomizationElementType.Button.id -> {
                                HomeSectionElements.HomeButton(
                                    id = element.id,
                                    order = element.order,
                                    text = element.text ?: "",
                                    action = HomeActions.getType(element.elementType)
                                )
                            }

                            HomeCustomizationElementType.SubSection.id -> {
                                // If the element has no image, backgroung is set to an empty
                                // string.
                                HomeSectionElements.HomeSubSection(
                                    id = element.id,
                                    order = element.order,
                                    backgroung = element.image?.url ?: "",
                                    action = HomeActions.getType(element.elementType)
                                )
                            }

                            HomeCustomizationElementType.Thumbnail.id -> {
                                // A null title, a null subTitle or a missing image each fall back
                                // to an empty string, so the thumbnail fields are never null.
                                HomeSectionElements.HomeThumbnail(
                                    id = element.id,
                                    order = element.order,
                                    cardTitle = element.title ?: "",
                                    cardSubtitle = element.subTitle ?: "",
                                    url = element.image?.url ?: ""
                                )
                            }

                            else -> {
                                HomeSectionElements.HomeUnknown(
                                    id = element.id,
                                    order = element.order
                                )
                            }
                        }
                    }
            )
        }

    )
}

/**
 * The top-level texts and button flags are copied across unchanged, with
 * isActiveScaleWeighinButton passed to isActiveScaleWeightButton. Sections are filtered by a known
 * type id and by isActive, but their incoming order is kept.
 */
fun ProfileCustomization.toProfileTabCustomization(): ProfileTabCustomization {
    return ProfileTabCustomization(
        name = name,
        highlightText = highlightText,
        isActiveScaleWeightButton = isActiveScaleWeighinButton,
        scaleWeighinButtonText = scaleWeighinButtonText,
        isActiveManualWeighinButton = isActiveManualWeighinButton,
        manualWeighinButtonText = manualWeighinButtonText,
        sections = sections
            .filter { section ->
                ProfileTabCustomizationType.values().any { it.id == section.type } &&
                        section.isActive
            }.map { section ->
                ProfileTabSection(
                    isActive = section.isActive,
                    order = section.order,
                    type = ProfileTabCustomizationType.getType(section.type),
                    name = section.name,
                    description = section.description
                )
            }
    )
}
