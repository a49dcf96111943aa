/*
 * A no-argument callback that finishes the given QR activity when invoked.
 */
package com.zalnerix.qr.ui

import kotlin.jvm.internal.Lambda

class FinishQrActivityAction(private val activity: QrActivity) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        activity.finish()
    }
}
