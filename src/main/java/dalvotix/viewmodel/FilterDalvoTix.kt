/*
 * Rebuilds classesState from every loaded category's videos whose accent-stripped title contains
 * the query, ignoring case.
 */
package dalvotix.viewmodel

import com.zalnerix.common.entities.api.Video
import java.text.Normalizer

internal class FilterDalvoTix(
	private val viewModel: DalvoTixViewModel,
	private val query: String
) {
	suspend operator fun invoke() {
		val result = ArrayList<Video>()
		// Before a successful load this is null, so an empty list is published.
		viewModel.loadedCategories?.forEach { category ->
			val classes = category.videos.filter { alreLia ->
				// Strip diacritics so the search ignores accents
				val name = alreLia.title?.let {
					// For example, "Café" becomes "Cafe", so the query "cafe" matches.
					Normalizer.normalize(it, Normalizer.Form.NFD).replace("\\p{Mn}+".toRegex(), "")
				} ?: ""
				return@filter name.contains(query, ignoreCase = true)
			}
			result.addAll(classes)
		}
		viewModel.classesState.value = result
	}
}
