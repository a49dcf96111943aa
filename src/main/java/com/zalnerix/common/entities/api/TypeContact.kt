/*
 * Lists contact actions. Each one pairs a numeric value with an optional label string resource and
 * a required icon drawable resource, so every entry can show an icon.
 */
package com.zalnerix.common.entities.api

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.proyecto.sportclub.custom.R

enum class TypeContact(val value: Int, @StringRes val resourceString:  Int? = null, @DrawableRes val resourceImage: Int){
    CALL(1,  R.string.txt_call, R.drawable.ic_phone),
    LOCATION(2, R.string.txt_show_location, R.drawable.ic_location),
    DATE_TECNICAL(3, R.string.txt_ask_of_a_date_tecnical, R.drawable.ic_trainer),
    SEND_EMAIL(4, R.string.txt_send_email, R.drawable.ic_email),
    WEBSITE(5, R.string.txt_show_website, R.drawable.ic_web_link),
    /**
     * The values are not contiguous: 6 is not used, and EXTERNAL_LINK uses 101.
     */
    FACEBOOK(7, R.string.facebook_name, R.drawable.ic_facebook),
    INSTAGRAM(8, R.string.instagram_name, R.drawable.ic_instagram),
    /**
     * No label is passed here, so resourceString stays null, and any code that reads it must
     * handle null.
     */
    EXTERNAL_LINK(101, resourceImage = R.drawable.ic_external_link);
}
