/*
 * Bundles the title, subtitle, icon and message of one tutorial page as Int values.
 */
package app.rewards.viewmodels

data class RewardsTutorialPage(val title: Int, val subtitle: Int, val icon: Int, val message: Int)
