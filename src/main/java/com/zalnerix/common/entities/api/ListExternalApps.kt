/*
 * Gives an ArrayList of AutoLoginDataSettings its own type; every override here only delegates to
 * ArrayList, so it behaves like a plain list, with indexOf returning -1 for an absent element.
 */
package com.zalnerix.common.entities.api

class ListExternalApps : java.util.ArrayList<AutoLoginDataSettings>() {
    override fun contains(element: AutoLoginDataSettings): Boolean {
        return super.contains(element)
    }

    override val size: Int get() = super.size

    override fun indexOf(element: AutoLoginDataSettings): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: AutoLoginDataSettings): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Throws for an index outside 0 until size; remove below instead drops the first equal element
     * and returns false if none matches.
     */
    override fun removeAt(index: Int): AutoLoginDataSettings {
        return super.removeAt(index)
    }

    override fun remove(element: AutoLoginDataSettings): Boolean {
        return super.remove(element)
    }
}
