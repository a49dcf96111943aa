/*
 * Models, for the UI, the items that are scheduled inside a workout program. They form a sealed
 * hierarchy, and four variants are defined here: a workout, a guided activity, a free sport and a
 * virtual event. Every variant carries the same schedule fields (week, day, order within the day,
 * start time and state) and adds its own payload. Composable code asks an item for its color and
 * title through the two @Composable methods, which read Android resources and so must run inside a
 * composition. To send an item back to the API, toProgramDetailsItemDto rebuilds a
 * ProgramItemDetailsDto and fills the id slot that matches the variant.
 */
package com.zalnerix.common.entities.uimodel.workout.program

import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.workout.programs.Image
import com.zalnerix.common.entities.api.workout.programs.ProgramItemDetailsDto
import com.zalnerix.common.entities.api.workout.programs.ProgramItemState

/**
 * The constructor parameters are open so that each data class overrides them, which keeps the
 * shared fields inside each subclass's generated equals, copy and toString. In all four
 * conversions, idProgramDetails becomes the DTO's own id. In the activity, sport and virtual event
 * variants, the numeric id is sent separately as the id of the linked item.
 */
sealed class WorkoutItemInProgram(
    open val id: Int,
    open val idProgramDetails: String,
    open val name: String,
    open val day: Int,
    open val week: Int,
    open val orderInDay: Int,
    open val technicalNotes: String?,
    open val description: String?,
    open val imgUrl: String?,
    open val dateTimeStart: String?,
    open val dateState: String?,
    open val typeState: ProgramItemState,
    open val duration: Int?
) {

    /**
     * Resolved through colorResource, so it can only be called from a composable. Each variant
     * returns one fixed color resource that does not depend on any field.
     */
    @Composable
    abstract fun getColor(): Color

    /**
     * Resolved through stringResource, so the text follows the current locale. Only the virtual
     * event variant picks between two texts, based on its type.
     */
    @Composable
    abstract fun getTitleText(): String

    /**
     * None of the variants shown passes dateState or typeState into the DTO, so those two fields
     * do not survive this conversion.
     */
    abstract fun toProgramDetailsItemDto(): ProgramItemDetailsDto

    /**
     * Workout variant: it adds idWorkout as a string id, and its conversion does not use the
     * numeric id at all.
     */
    data class WorkoutInProgram(
        override val id: Int,
        override val idProgramDetails: String,
        override val name: String,
        override val day: Int,
        override val week: Int,
        override val orderInDay: Int,
        override val technicalNotes: String? = null,
        override val description: String? = null,
        override val imgUrl: String? = null,
        override val dateTimeStart: String? = null,
        override val dateState: String?,
        override val typeState: ProgramItemState,
        override val duration: Int? = null,
        val idWorkout: String
    ) : WorkoutItemInProgram(
        id = id,
        idProgramDetails = idProgramDetails,
        name = name,
        day = day,
        week = week,
        orderInDay = orderInDay,
        technicalNotes = technicalNotes,
        description = description,
        imgUrl = imgUrl,
        dateTimeStart = dateTimeStart,
        dateState = dateState,
        typeState = typeState,
        duration = duration
    ) {
        @Composable
        override fun getColor(): Color {
            return colorResource(R.color.color_workout_in_program)
        }

        @Composable
        override fun getTitleText(): String {
            return stringResource(R.string.txt_workout)
        }

        /**
         * Sets idWorkout rather than one of the numeric item ids. It passes no duration,
         * anotations or distance, so those DTO parameters take their defaults.
         */
        override fun toProgramDetailsItemDto(): ProgramItemDetailsDto {
            return ProgramItemDetailsDto(
                day = this.day,
                week = this.week,
                orderInDay = this.orderInDay,
                id = this.idProgramDetails,
                name = this.name,
                technicalNotes = this.technicalNotes,
                description = this.description,
                idWorkout = this.idWorkout,
                dateTimeStarts = this.dateTimeStart,
                imgSrc = this.imgUrl,
            )
        }
    }

    /**
     * Guided activity variant: it adds optional free-text anotations on top of the shared fields.
     */
    data class ActivityInProgram(
        override val id: Int,
        override val idProgramDetails: String,
        override val name: String,
        override val day: Int,
        override val week: Int,
        override val orderInDay: Int,
        override val technicalNotes: String? = null,
        override val description: String? = null,
        override val imgUrl: String? = null,
        override val dateTimeStart: String? = null,
        override val dateState: String?,
        override val typeState: ProgramItemState,
        override val duration: Int? = null,
        val anotations: String?
    ) : WorkoutItemInProgram(
        id = id,
        idProgramDetails = idProgramDetails,
        name = name,
        day = day,
        week = week,
        orderInDay = orderInDay,
        technicalNotes = technicalNotes,
        description = description,
        imgUrl = imgUrl,
        dateTimeStart = dateTimeStart,
        dateState = dateState,
        typeState = typeState,
        duration = duration
    ) {
        @Composable
        override fun getColor(): Color {
            return colorResource(R.color.color_activity_in_program)
        }

        @Composable
        override fun getTitleText(): String {
            return stringResource(R.string.txt_guided_activity)
        }

        /**
         * The numeric id goes into idActivity. For duration, an item with null yields -1 in the
         * DTO, while 30 stays 30.
         */
        override fun toProgramDetailsItemDto(): ProgramItemDetailsDto {
            return ProgramItemDetailsDto(
                day = this.day,
                week = this.week,
                orderInDay = this.orderInDay,
                id = this.idProgramDetails,
                name = this.name,
                technicalNotes = this.technicalNotes,
                description = this.description,
                idActivity = this.id,
                dateTimeStarts = this.dateTimeStart,
                imgSrc = this.imgUrl,
                // -1 when no duration is set
                duration = this.duration ?: -1,
                anotations = anotations
            )
        }
    }

    /**
     * Free sport variant: besides anotations it can carry a distance and a distanceType, both of
     * which default to null when not given.
     */
    data class SportInProgram(
        override val id: Int,
        override val idProgramDetails: String,
        override val name: String,
        override val day: Int,
        override val week: Int,
        override val orderInDay: Int,
        override val technicalNotes: String? = null,
        override val description: String? = null,
        override val imgUrl: String? = null,
        override val dateTimeStart: String? = null,
        override val dateState: String?,
        override val typeState: ProgramItemState,
        override val duration: Int? = null,
        val anotations: String?,
        val distance: Double? = null,
        val distanceType: Int? = null,
    ) : WorkoutItemInProgram(
        id = id,
        idProgramDetails = idProgramDetails,
        name = name,
        day = day,
        week = week,
        orderInDay = orderInDay,
        technicalNotes = technicalNotes,
        description = description,
        imgUrl = imgUrl,
        dateTimeStart = dateTimeStart,
        dateState = dateState,
        typeState = typeState,
        duration = duration
    ) {
        @Composable
        override fun getColor(): Color {
            return colorResource(R.color.color_sport_in_program)
        }

        @Composable
        override fun getTitleText(): String {
            return stringResource(R.string.txt_free_sport)
        }

        /**
         * The numeric id goes into idSport. Unlike the activity variant, a null duration is passed
         * on as null rather than turned into -1. Distance and distanceType are copied unchanged.
         */
        override fun toProgramDetailsItemDto(): ProgramItemDetailsDto {
            return ProgramItemDetailsDto(
                day = this.day,
                week = this.week,
                orderInDay = this.orderInDay,
                id = this.idProgramDetails,
                name = this.name,
                technicalNotes = this.technicalNotes,
                description = this.description,
                idSport = this.id,
                dateTimeStarts = this.dateTimeStart,
                imgSrc = this.imgUrl,
                duration = this.duration,
                anotations = anotations,
                distance = distance,
                distanceType = distanceType
            )
        }
    }

    /**
     * Virtual event variant: url is required, while the image and its thumbnail may be null. type
     * decides both the title text and the typeVirtual value sent to the API.
     */
    data class VirtualEventInProgram(
        override val id: Int,
        override val idProgramDetails: String,
        override val name: String,
        override val day: Int,
        override val week: Int,
        override val orderInDay: Int,
        override val technicalNotes: String? = null,
        override val description: String? = null,
        override val imgUrl: String? = null,
        override val dateTimeStart: String? = null,
        override val dateState: String?,
        override val typeState: ProgramItemState,
        override val duration: Int? = null,
        val type: VirtualEventType,
        val url: String,
        val anotations: String?,
        val image: Image?,
        val imageThumbnail: Image?
    ) : WorkoutItemInProgram(
        id = id,
        idProgramDetails = idProgramDetails,
        name = name,
        day = day,
        week = week,
        orderInDay = orderInDay,
        technicalNotes = technicalNotes,
        description = description,
        imgUrl = imgUrl,
        dateTimeStart = dateTimeStart,
        dateState = dateState,
        typeState = typeState,
        duration = duration
    ) {
        @Composable
        override fun getColor(): Color {
            return colorResource(R.color.color_virtual_event_in_program)
        }

        @Composable
        override fun getTitleText(): String {
            // Only VirtualEventType.LIVE gets the on-air title. Every other type falls through to
            // the plain virtual event title.
            return if (this.type == VirtualEventType.LIVE) {
                stringResource(R.string.txt_virtual_event_onAir)
            } else stringResource(R.string.txt_virtual_event)
        }

        /**
         * The numeric id goes into idEvent. The VirtualEventType is reduced to its id for
         * typeVirtual, and the two Image objects are handed to the DTO as they are. Duration keeps
         * null, as in the sport variant.
         */
        override fun toProgramDetailsItemDto(): ProgramItemDetailsDto {
            return ProgramItemDetailsDto(
                day = this.day,
                week = this.week,
                orderInDay = this.orderInDay,
                id = this.idProgramDetails,
                name = this.name,
                technicalNotes = this.technicalNotes,
                description = this.description,
                idEvent = this.id,
                dateTimeStarts = this.dateTimeStart,
                imgSrc = this.imgUrl,
                duration = this.duration,
                typeVirtual = this.type.id,
                urlVirtual = this.url,
                imageVirtual = this.image,
                imageThumbnailVirtual = this.imageThumbnail,
                anotations = anotations
            )
        }
    }

}
