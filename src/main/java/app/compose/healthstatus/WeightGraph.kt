/*
 * Composables that draw the body-composition graph for a man or a woman by hosting an XML layout
 * through AndroidViewBinding, with ManWeightInflater or WomanWeightInflater as the factory. Both
 * run the same update steps. Each sets the silhouette drawables and tints the outline and the five
 * selector images with the given color. It then fills one muscle label and one fat label per body
 * region from WeightDataPro, formatted by getMuscleLabel and getGreaseLabel with the regional
 * configuration.
 */
package app.compose.healthstatus

import android.content.res.ColorStateList
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataPro
import com.zalnerix.common.entities.uimodel.health.weight.getGreaseLabel
import com.zalnerix.common.entities.uimodel.health.weight.getMuscleLabel

/**
 * The factory creates the views once. The trailing block is the update callback, which runs after
 * inflation and again on recomposition, so every property here is assigned afresh rather than
 * accumulated. Only the factory and the two silhouette drawables separate this function from
 * WomanWeightGraph.
 */
@Composable
internal fun ManWeightGraph(modifier: Modifier = Modifier, color: Color, weightDataPro: WeightDataPro, regionalConfiguration: RegionalConfigurationDataSettings) {
	AndroidViewBinding(ManWeightInflater, modifier = modifier) {
		personFilled.setImageResource(R.drawable.man_filled)
		personStroke.setImageResource(R.drawable.man_stroke)
		// toArgb packs the Compose color into an ARGB int, and ColorStateList.valueOf wraps it as
		// one color for every view state. The outline and the arrows therefore keep the same tint
		// whatever state they are in.
		personStroke.imageTintList = ColorStateList.valueOf(color.toArgb())
		selectorRightArmArrow.imageTintList = ColorStateList.valueOf(color.toArgb())
		selectorLeftArmArrow.imageTintList = ColorStateList.valueOf(color.toArgb())
		selectorLeftLegArrow.imageTintList = ColorStateList.valueOf(color.toArgb())
		selectorRightLegArrow.imageTintList = ColorStateList.valueOf(color.toArgb())
		// The abdomen selector is a single ImageView and gets the same tint as the four limb
		// arrows.
		selectorAbdomen.imageTintList = ColorStateList.valueOf(color.toArgb())

		// Trunk values feed the abdomen labels. Each label is formatted with its own TextView's
		// context, so resources resolve against that view.
		muscleAbdomen.text = getMuscleLabel(weightDataPro.muscleKgTrunk, muscleAbdomen.context, regionalConfiguration)
		greaseAbdomen.text = getGreaseLabel(weightDataPro.bodyFatKgTrunk, greaseAbdomen.context, regionalConfiguration)

		muscleLeftArm.text = getMuscleLabel(weightDataPro.muscleKgLeftArm, muscleLeftArm.context, regionalConfiguration)
		greaseLeftArm.text = getGreaseLabel(weightDataPro.bodyFatKgLeftArm, greaseLeftArm.context, regionalConfiguration)

		muscleRightArm.text = getMuscleLabel(weightDataPro.muscleKgRightArm, muscleRightArm.context, regionalConfiguration)
		greaseRightArm.text = getGreaseLabel(weightDataPro.bodyFatKgRightArm, greaseRightArm.context, regionalConfiguration)

		muscleLeftLeg.text = getMuscleLabel(weightDataPro.muscleKgLeftLeg, muscleLeftLeg.context, regionalConfiguration)
		greaseLeftLeg.text = getGreaseLabel(weightDataPro.bodyFatKgLeftLeg, greaseLeftLeg.context, regionalConfiguration)

		muscleRightLeg.text = getMuscleLabel(weightDataPro.muscleKgRightLeg, muscleRightLeg.context, regionalConfiguration)
		greaseRightLeg.text = getGreaseLabel(weightDataPro.bodyFatKgRightLeg, greaseRightLeg.context, regionalConfiguration)
	}
}

/**
 * Same update steps as ManWeightGraph. The factory inflates the woman layout into its own binding
 * type, and the silhouette drawables differ.
 */
@Composable
internal fun WomanWeightGraph(modifier: Modifier = Modifier, color: Color, weightDataPro: WeightDataPro, regionalConfiguration: RegionalConfigurationDataSettings) {
	AndroidViewBinding(WomanWeightInflater, modifier = modifier) {
		personFilled.setImageResource(R.drawable.woman_filled)
		personStroke.setImageResource(R.drawable.woman_stroke)
		// Only the stroke image gets the caller's color; person_filled receives no tint in this
		// block.
		personStroke.imageTintList = ColorStateList.valueOf(color.toArgb())
		selectorRightArmArrow.imageTintList = ColorStateList.valueOf(color.toArgb())
		selectorLeftArmArrow.imageTintList = ColorStateList.valueOf(color.toArgb())
		selectorLeftLegArrow.imageTintList = ColorStateList.valueOf(color.toArgb())
		selectorRightLegArrow.imageTintList = ColorStateList.valueOf(color.toArgb())
		selectorAbdomen.imageTintList = ColorStateList.valueOf(color.toArgb())

		// Fat labels read the bodyFatKg fields, and muscle labels read the muscleKg fields, region
		// by region.
		muscleAbdomen.text = getMuscleLabel(weightDataPro.muscleKgTrunk, muscleAbdomen.context, regionalConfiguration)
		greaseAbdomen.text = getGreaseLabel(weightDataPro.bodyFatKgTrunk, greaseAbdomen.context, regionalConfiguration)

		muscleLeftArm.text = getMuscleLabel(weightDataPro.muscleKgLeftArm, muscleLeftArm.context, regionalConfiguration)
		greaseLeftArm.text = getGreaseLabel(weightDataPro.bodyFatKgLeftArm, greaseLeftArm.context, regionalConfiguration)

		muscleRightArm.text = getMuscleLabel(weightDataPro.muscleKgRightArm, muscleRightArm.context, regionalConfiguration)
		greaseRightArm.text = getGreaseLabel(weightDataPro.bodyFatKgRightArm, greaseRightArm.context, regionalConfiguration)

		muscleLeftLeg.text = getMuscleLabel(weightDataPro.muscleKgLeftLeg, muscleLeftLeg.context, regionalConfiguration)
		greaseLeftLeg.text = getGreaseLabel(weightDataPro.bodyFatKgLeftLeg, greaseLeftLeg.context, regionalConfiguration)

		muscleRightLeg.text = getMuscleLabel(weightDataPro.muscleKgRightLeg, muscleRightLeg.context, regionalConfiguration)
		greaseRightLeg.text = getGreaseLabel(weightDataPro.bodyFatKgRightLeg, greaseRightLeg.context, regionalConfiguration)
	}
}
