/*
 * Holds an editable workout exercise and converts it both ways. toWorkoutBlockDetail turns it back
 * into the backend's item shape with numeric ids, while writeToParcel and CREATOR move it between
 * screens. A Parcel carries no field names, so the writer and createFromParcel must handle the
 * same fields in the same order. Builder fills one mutable instance for exercises made on the
 * device. Every property is a var and can be changed in place.
 */
package com.zalnerix.common.entities.uimodel.workout.workoutlist

import android.os.Parcel
import android.os.Parcelable
import com.zalnerix.common.entities.api.workout.Series
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail

/**
 * An exercise of a workout, alone or inside a super-series, with its series and the state the
 * member left it in.
 */
data class WorkoutExerciseItem(
    override var name: String? = null,
    override var id: String? = null,
    override var type: WorkoutItemType = WorkoutItemType.EXERCISE,
    override var order: Int = -1,
    var title: String? = null,
    var description: String? = null,
    var descriptionMember: String? = null,
    var image: String? = null,
    var imageThumbnail: String? = null,
    var video: String? = null,
    var videoEmbedded: String? = null,
    var restTime: Int = 0,
    var idMuscleGroup: Int = 0,
    var muscleGroup: String? = null,
    var muscleGroupSet: String? = null,
    var idExercise: Int = -1,
    var typeWorkout: Int? = null,
    var observationStaff: String? = null,
    var observationMember: String? = null,
    var state: StateExercise = StateExercise.PENDING,
    var cancellationReasonExercise: CancellationReasonWorkout? = null,
    var series: ArrayList<WorkoutSeries> = arrayListOf(),
    var idWorkoutPlatform: WorkoutPlatformType = WorkoutPlatformType.N0T_INTEGRATION,
    var idWorkoutSuperSerie: String? = null,
    var idWorkoutDetail: String? = null,
) : WorkoutItem, Parcelable {

    /**
     * The name prefers the title, then the name, then an empty string, and the detail id prefers
     * idWorkoutDetail, then id. Example: title null, name "Squat", idWorkoutDetail null and id
     * "42" give name "Squat" and idWorkoutDetail "42".
     */
    override fun toWorkoutBlockDetail(): WorkoutBlockDetail = WorkoutBlockDetail(
        name = title ?: name ?: "",
        idWorkoutDetail = idWorkoutDetail ?: id,
        idWorkoutItemType = type.idWorkoutItemType,
        order = order,
        restTime = restTime,
        idExercise = idExercise,
        title = title,
        description = description,
        image = image,
        imageThumbnail = imageThumbnail,
        video = video,
        videoEmbedded = videoEmbedded,
        idMuscleGroup = idMuscleGroup,
        muscleGroup = muscleGroup,
        muscleGroupSet = muscleGroupSet,
        typeWorkout = typeWorkout,
        observationStaff = observationStaff,
        observationMember = observationMember,
        idStateExercise = state.idStateExercise,
        idCancellationReason = cancellationReasonExercise?.idCancellationReason,
        idWorkoutPlatform = idWorkoutPlatform.id,
        series = series.map {
            // Series is built positionally, so the argument order must follow Series's
            // constructor. Each enum unit goes back to its id, and a null unit stays null.
            Series(
                it.idWorkoutExercise, it.numberSerie, it.volumenValue, it.volumenType?.idWorkoutVolumenType,
                it.intensityValue, it.intensityType?.idWorkoutIntensityType, it.effortValue,
                it.effortType?.idWorkoutEffortType
            )
        },
    )

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Written field by field so WorkoutSuperSerieItem can embed exercises in its own parcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Every write here is matched by a read at the same position in createFromParcel. Adding,
        // removing or moving a field means changing both places.
        out.writeString(name)
        out.writeString(id)
        // Enums are written by name and read back with valueOf. type, state and idWorkoutPlatform
        // are non-null properties, so their names are always present, and the reader's !! relies
        // on that.
        out.writeString(type.name)
        out.writeInt(order)
        out.writeString(title)
        out.writeString(description)
        out.writeString(descriptionMember)
        out.writeString(image)
        out.writeString(imageThumbnail)
        out.writeString(video)
        out.writeString(videoEmbedded)
        out.writeInt(restTime)
        out.writeInt(idMuscleGroup)
        out.writeString(muscleGroup)
        out.writeString(muscleGroupSet)
        out.writeInt(idExercise)
        // typeWorkout is a nullable Int, so writeValue is used because it keeps a null that
        // writeInt could not.
        out.writeValue(typeWorkout)
        out.writeString(observationStaff)
        out.writeString(observationMember)
        out.writeString(state.name)
        // A null reason writes a null string, which the reader's let turns back into null.
        out.writeString(cancellationReasonExercise?.name)
        // Each WorkoutSeries is Parcelable, so writeList stores it with its class. readList
        // restores it with WorkoutSeries's class loader.
        out.writeList(series)
        out.writeString(idWorkoutPlatform.name)
        out.writeString(idWorkoutSuperSerie)
        out.writeString(idWorkoutDetail)
    }

    /**
     * Every setter changes the same instance, and build returns that object, not a copy. Calls
     * made on the builder after build still change the built item.
     */
    class Builder {
        private val innerInstance = WorkoutExerciseItem()

        fun idExercise(idExercise: Int) = apply { innerInstance.idExercise = idExercise }
        fun idWorkoutSuperseries(id: String?) = apply { innerInstance.idWorkoutSuperSerie = id }
        /**
         * The title is also stored as the name, matching how toWorkoutExerciseItem fills both from
         * the title.
         */
        fun title(title: String?) = apply { innerInstance.title = title; innerInstance.name = title }
        fun order(order: Int) = apply { innerInstance.order = order }
        fun type(type: WorkoutItemType) = apply { innerInstance.type = type }
        fun typeWorkout(typeWorkout: Int?) = apply { innerInstance.typeWorkout = typeWorkout }
        fun video(video: String?) = apply { innerInstance.video = video }
        fun videoEmbedded(videoEmbedded: String?) = apply { innerInstance.videoEmbedded = videoEmbedded }
        fun image(image: String?) = apply { innerInstance.image = image }
        fun imageThumbnail(imageThumbnail: String?) = apply { innerInstance.imageThumbnail = imageThumbnail }
        fun description(description: String?) = apply { innerInstance.description = description }
        fun restTime(restTime: Int) = apply { innerInstance.restTime = restTime }
        fun idMuscleGroup(idMuscleGroup: Int) = apply { innerInstance.idMuscleGroup = idMuscleGroup }
        fun muscleGroup(muscleGroup: String?) = apply { innerInstance.muscleGroup = muscleGroup }
        fun muscleGroupSet(muscleGroupSet: String?) = apply { innerInstance.muscleGroupSet = muscleGroupSet }
        /**
         * The list passed in is stored by reference, so later changes to that list show in the
         * item.
         */
        fun series(series: ArrayList<WorkoutSeries>) = apply { innerInstance.series = series }
        fun idWorkoutPlatform(platform: WorkoutPlatformType) = apply { innerInstance.idWorkoutPlatform = platform }
        fun state(state: StateExercise) = apply { innerInstance.state = state }
        fun cancellationReason(reason: CancellationReasonWorkout?) = apply { innerInstance.cancellationReasonExercise = reason }
        fun build() = innerInstance
    }

    /**
     * Named CREATOR so the class exposes the static CREATOR field that Parcelable needs to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<WorkoutExerciseItem> {
        /**
         * Reads in exactly the order writeToParcel wrote. The nullable typeWorkout comes back
         * through readValue and a cast to Int?.
         */
        override fun createFromParcel(parcel: Parcel): WorkoutExerciseItem = WorkoutExerciseItem(
            name = parcel.readString(),
            id = parcel.readString(),
            type = WorkoutItemType.valueOf(parcel.readString()!!),
            order = parcel.readInt(),
            title = parcel.readString(),
            description = parcel.readString(),
            descriptionMember = parcel.readString(),
            image = parcel.readString(),
            imageThumbnail = parcel.readString(),
            video = parcel.readString(),
            videoEmbedded = parcel.readString(),
            restTime = parcel.readInt(),
            idMuscleGroup = parcel.readInt(),
            muscleGroup = parcel.readString(),
            muscleGroupSet = parcel.readString(),
            idExercise = parcel.readInt(),
            typeWorkout = parcel.readValue(Int::class.java.classLoader) as Int?,
            observationStaff = parcel.readString(),
            observationMember = parcel.readString(),
            state = StateExercise.valueOf(parcel.readString()!!),
            cancellationReasonExercise = parcel.readString()?.let { CancellationReasonWorkout.valueOf(it) },
            series = ArrayList<WorkoutSeries>().also { parcel.readList(it, WorkoutSeries::class.java.classLoader) },
            idWorkoutPlatform = WorkoutPlatformType.valueOf(parcel.readString()!!),
            idWorkoutSuperSerie = parcel.readString(),
            idWorkoutDetail = parcel.readString(),
        )

        override fun newArray(size: Int): Array<WorkoutExerciseItem?> = arrayOfNulls(size)
    }
}
