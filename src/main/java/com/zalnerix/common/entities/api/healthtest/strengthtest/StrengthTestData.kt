/*
 * A list of StrengthTestDataItem values, with no members of its own.
 */
package com.zalnerix.common.entities.api.healthtest.strengthtest

class StrengthTestData : ArrayList<StrengthTestDataItem>()
