/*
 * Adapts an index-taking composable content function to the (Composer, Int) form, binding the
 * index.
 */
package ui.loadmore

import androidx.compose.runtime.Composer

class ContentLambda(val content: (Int, Composer, Int) -> Unit, val index: Int, val changedFlags: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips the group only when the composer is skipping and the masked flags match.
        if (changed and 0xb != 2 || !composer.skipping) {
            this.content.invoke(this.index, composer, changedFlags shr 3 and 0x70);
            return;
        }
        composer.skipToGroupEnd();
    }
}
