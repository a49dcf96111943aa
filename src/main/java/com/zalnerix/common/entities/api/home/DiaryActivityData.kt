/*
 * Names an ArrayList of DiaryActivityDataItem entries as one type and adds no members.
 */
package com.zalnerix.common.entities.api.home

class DiaryActivityData : ArrayList<DiaryActivityDataItem>()
