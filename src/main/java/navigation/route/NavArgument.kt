/*
 * Pairs a navigation argument name with the NavType that parses it.
 */
package navigation.route

import androidx.navigation.NavType

class NavArgument(val name: String, val navType: NavType<*>)
