/*
 * Holds a dialog's texts, up to three optional button labels with their click handlers, and close
 * and back flags. Any handler left unset falls back to one of the named no-op objects.
 */
package app.dialog

data class DialogScreenConfig(
    val title: String,
    val subtitle: String,
    val descriptionText: String,
    val additionalMsg: String? = null,

    val textButton1: String? = null,
    val textButton2: String? = null,
    val textButton3: String? = null,

    val onClickButton1: () -> Unit = DefaultClickButton1,
    val onClickButton2: () -> Unit = DefaultClickButton2,
    val onClickButton3: () -> Unit = DefaultClickButton3,

    val isClosable: Boolean = false,
    val onClickClose: () -> Unit = DefaultClickClose,
    val isBackable: Boolean = false,
    val onClickBack: () -> Unit = DefaultClickBack
)
