/*
 * Enumerates two photo picker actions: TakePhotoAction and ChoosePhotoGalleryAction.
 */
package app.ui

enum class PhotoPickerAction {
    TakePhotoAction,
    ChoosePhotoGalleryAction
}
