/*
 * No-argument action that hands its stored context and link to shareLink when invoked.
 */
package app.rewards2

import android.content.Context

import utils.shareLink

class ShareLinkAction(val context: Context, val link: String) :
    Function0<Unit> {
    override fun invoke() {
        shareLink(context, link)
    }
}
