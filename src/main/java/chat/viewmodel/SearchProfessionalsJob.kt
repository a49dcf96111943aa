/*
 * Filters the view model's professionals list by a search text and posts the result to
 * professionalsResult. A professional matches when either its name or its category contains the
 * text, ignoring case.
 */
package chat.viewmodel

class SearchProfessionalsJob (
    private val query: String?,
    private val viewModel: ProfessionalForNewChatViewModel
) {
    fun run()
    {
        // A null or empty query posts a full copy of the list. The text "car" would match the
        // category "Cardiology".
        query?.let { text ->
            val newList = if (text.isNotEmpty()) {
                viewModel.professionals.filter {
                    it.name.contains(text, ignoreCase = true)
                            || it.category.contains(text, ignoreCase = true)
                }
            } else {
                viewModel.professionals.toList()
            }

            viewModel.professionalsResult.value = newList
        } ?: run {
            viewModel.professionalsResult.value = viewModel.professionals.toList()
        }
    }
}
