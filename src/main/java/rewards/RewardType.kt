/*
 * Lists the sections that the rewards screen can show.
 */
package rewards

enum class RewardType {
    REWARDS,
    PLANS_CREDITS
}
