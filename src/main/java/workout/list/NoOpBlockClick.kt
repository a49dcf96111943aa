/*
 * One shared object serves every block card, so referencing it creates no new lambda.
 */
package workout.list

/**
 * A no-op handler used as the block card click, so taps do nothing.
 */
val noOpBlockClick = object : () -> Unit {
    override fun invoke() {

    }
}
