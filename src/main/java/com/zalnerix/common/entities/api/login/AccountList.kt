/*
 * A mutable list of Account values under its own named type.
 */
package com.zalnerix.common.entities.api.login

import java.util.ArrayList

class AccountList : ArrayList<Account>()
