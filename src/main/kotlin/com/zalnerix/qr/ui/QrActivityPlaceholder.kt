// PLACEHOLDER until the settings part writes com.zalnerix.qr.ui.QrActivity (the access QR screen; the tree lacks it, ProfileNavHost and DietNavHost open it too)
package com.zalnerix.qr.ui

import androidx.appcompat.app.AppCompatActivity

/** Stands in for the access QR screen that the home tab's NavActionHandler opens, so the handler compiles. */
class QrActivity : AppCompatActivity()
