/*
 * Suspend extension on LegacyMyChatViewModel, run concurrently with conversations in
 * initDataCoroutine.
 */
package app.chat.viewmodel

suspend fun LegacyMyChatViewModel.getProfessionalCategoriesCoroutine() {

}
