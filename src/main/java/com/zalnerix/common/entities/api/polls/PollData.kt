/*
 * Gives a list of PollDataItem entries its own concrete class type.
 */
package com.zalnerix.common.entities.api.polls

class PollData : ArrayList<PollDataItem>()
