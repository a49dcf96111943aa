/*
 * A mutable list of AlreLiaDboItem entries that extends ArrayList so it can be used directly as a
 * typed collection. Each override only delegates to ArrayList, so lookups and removals behave as
 * in the base list.
 */
package com.zalnerix.common.entities.api

import java.util.ArrayList

class AlreLiaDbo : ArrayList<AlreLiaDboItem>(){
    /**
     * Overriding with the non-null element type keeps these members typed to AlreLiaDboItem.
     */
    override fun contains(element: AlreLiaDboItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: AlreLiaDboItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: AlreLiaDboItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: AlreLiaDboItem): Boolean {
        return super.remove(element)
    }

    /**
     * Later elements shift left, and an index outside 0 until size throws
     * IndexOutOfBoundsException.
     */
    override fun removeAt(index: Int): AlreLiaDboItem {
        return super.removeAt(index)
    }
}
