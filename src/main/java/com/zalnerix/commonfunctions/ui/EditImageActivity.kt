/*
 * Lets the user crop the image given as intent data and hands the crop back as an activity result.
 * onCreate reads the FetchType from the "ACTION_IMAGE_TYPE" extra, sets the crop ratio from it,
 * loads the image and wires the buttons. Tapping the title starts the crop, which lands in
 * onCropImageComplete. Most types return the cropped URI at once. A profile photo instead goes to
 * the view model, and the screen ends only when avatarResult reaches onCallbackEvent through the
 * observer that onCreate registers and onDestroy removes.
 */
package com.zalnerix.commonfunctions.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Observer
import app.base.BaseScaledActivity
import com.canhub.cropper.CropImageView
import com.proyecto.sportclub.custom.R
import app.ui.binding.EditPhotoBinding
import app.cyvebex.EditImageObject
import app.media.AppHelper
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.viewmodels.SaveProfilePhotoViewModel

/**
 * Crops a photo passed as the intent data URI. The outcome goes back as an activity result:
 * RESULT_OK with the cropped URI, or with "CLOSE_VIEW" on a close, or RESULT_CANCELED on a missing
 * image or a failed crop.
 */
class EditImageActivity : BaseScaledActivity(), CropImageView.OnCropImageCompleteListener {

    private val viewModel: SaveProfilePhotoViewModel by viewModel()

    /**
     * Stays null when the extra is missing; then the crop ratio is free and any finished crop ends
     * as RESULT_CANCELED.
     */
    private var actionType: FetchType? = null

    private lateinit var binding: EditPhotoBinding
    /**
     * Held in a field so onDestroy can remove this exact instance.
     */
    private val resultObserver = Observer<Any?> { onCallbackEvent() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditPhotoBinding.inflate(layoutInflater)
        binding.textColor = viewModel.settingsRepository.customAppRepository.getPrimaryColorInt()
        setContentView(binding.root)
        viewModel.avatarResult.observe(this, resultObserver)
        val extras: Bundle? = intent.extras
        val imageAction: EditImageObject? = extras?.getParcelable("ACTION_IMAGE_TYPE")
        actionType = imageAction?.let { FetchType.of(it.typeImageAction) }

        // Profile photos and meal images lock the ratio, cover pages use 16:9, and every other or
        // missing type crops freely.
        when (actionType) {
            FetchType.PROFILE_PHOTO, FetchType.IMPORT_CUSTOM_MEAL -> {
                binding.cropImageView.setFixedAspectRatio(true)
            }
            FetchType.COVER_PAGE_PHOTO -> {
                binding.cropImageView.setAspectRatio(16, 9)
            }
            else -> {
                binding.cropImageView.setFixedAspectRatio(false)
            }
        }
        val imageUri: Uri? = intent?.data
        if (imageUri != null) {
            // An image too large for memory ends the screen cancelled after a toast.
            try {
                binding.cropImageView.setImageUriAsync(imageUri)
            } catch (error: OutOfMemoryError) {
                Toast.makeText(this, R.string.txt_image_very_big, Toast.LENGTH_LONG).show()
                setResult(RESULT_CANCELED)
                finish()
            }
        } else {
            setResult(RESULT_CANCELED)
            finish()
        }
        //Cropper Click Listeners
        binding.cropImageView.setOnCropImageCompleteListener(this)
        binding.btnRotate.setOnClickListener {
            binding.cropImageView.rotateImage(90)
        }
        binding.btnFlipHorizontal.setOnClickListener {
            binding.cropImageView.flipImageHorizontally()
        }
        binding.btnFlipVertical.setOnClickListener {
            binding.cropImageView.flipImageVertically()
        }
        binding.btnEditPhotoClose.setOnClickListener {
            // The callers skip this marker: closing is no error
            setResult(RESULT_OK, Intent().setData(Uri.parse("CLOSE_VIEW")))
            finish()
        }
        binding.title.setOnClickListener {
            // Each crop writes to the same profile_photo.jpg in the pictures directory, replacing
            // the previous one.
            binding.cropImageView.croppedImageAsync(
                customOutputUri = Uri.fromFile(File(AppHelper.getPicturesDirectory(this), "profile_photo.jpg"))
            )
        }
    }

    private fun onCallbackEvent(){
        // The uploaded photo's address ends the screen with success; a failed upload only sets
        // the cancel result and leaves the screen open, so the user can retry.
        when (val url = viewModel.avatarResult.value) {
            null -> setResult(RESULT_CANCELED)
            else -> {
                setResult(RESULT_OK, Intent().setData(Uri.parse(url)))
                finish()
            }
        }
    }

    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        // Only a successful crop whose type matches one branch returns data; an error or any other
        // type cancels. For a profile photo with no URI or no last path segment nothing is sent
        // and no result is set, so the screen stays open.
        if (result.error == null && actionType == FetchType.PROFILE_PHOTO) {
            val coverUri: Uri? = result.uriContent
            coverUri?.lastPathSegment?.let {
                // Only the file name is passed, e.g. a URI ending in /profile_photo.jpg gives
                // "profile_photo.jpg".
                viewModel.changeProfileImage(this, it)
            }
        } else if (result.error == null && actionType == FetchType.IMPORT_CUSTOM_MEAL) {
            val intent = Intent()
            intent.data = result.uriContent
            setResult(RESULT_OK, intent)
            finish()
        } else if (result.error == null && actionType == FetchType.COVER_PAGE_PHOTO) {
            val intent = Intent()
            intent.data = result.uriContent
            setResult(RESULT_OK, intent)
            finish()
        } else if (result.error == null && actionType == FetchType.NUTRITION_EXERCISE_IMAGE) {
            val intent = Intent()
            intent.data = result.uriContent
            setResult(RESULT_OK, intent)
            finish()
        } else {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    override fun onDestroy() {
        viewModel.avatarResult.removeObserver(resultObserver)
        super.onDestroy()
    }
}
