/*
 * ViewModel that receives the chat suspend extension functions in this package.
 */
package app.chat.viewmodel

import androidx.lifecycle.ViewModel

class LegacyMyChatViewModel(
) : ViewModel() {



}
