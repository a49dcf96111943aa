/*
 * Holds TagItem entries in an ArrayList. Each override only delegates to the superclass, so
 * contains and indexOf compare the id and tag of each item through the data class equals.
 */
package com.zalnerix.common.entities.api.workout.tags

class TagList : ArrayList<TagItem>() {
    override fun remove(element: TagItem): Boolean {
        return super.remove(element)
    }

    override val size: Int
        get() = super.size

    override fun contains(element: TagItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: TagItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: TagItem): Int {
        return super.lastIndexOf(element)
    }
}
