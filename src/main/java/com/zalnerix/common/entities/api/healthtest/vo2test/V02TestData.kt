/*
 * Names an ArrayList of V02TestItem entries as one type and adds no members of its own.
 */
package com.zalnerix.common.entities.api.healthtest.vo2test

class V02TestData : ArrayList<V02TestItem>()
