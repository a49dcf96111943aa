/*
 * Hands a nullable address to Glide, which loads it asynchronously into the given view.
 */
package com.zalnerix.chat.ui.components

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads the image at this address into [imageView]; no address clears it. */
fun String?.loadImageFromUrl(imageView: ImageView) {
    Glide.with(imageView).load(this).into(imageView)
}
