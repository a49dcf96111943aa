/*
 * Adds no members to DrawableTarget, and EffectHandler calls its load callbacks.
 */
package app.effects

import ui.target.DrawableTarget

interface EffectSink : DrawableTarget {

}
