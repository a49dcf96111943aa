/*
 * A mutable list of LoginAccountsItem values under its own named type.
 */
package com.zalnerix.common.entities.api.login

import java.util.ArrayList

class LoginAccounts : ArrayList<LoginAccountsItem>()
