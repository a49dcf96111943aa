/*
 * Sorts ConversationActive items newest first by parsing each date string as a UTC timestamp, with
 * a new SimpleDateFormat built on every call.
 */
package app.chat.viewmodel

import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import java.text.SimpleDateFormat
import java.util.Comparator
import java.util.Locale
import java.util.TimeZone

/**
 * Orders conversations by their UTC server date, newest first.
 */
class ConversationDateComparator<T> : Comparator<T> {
  override fun compare(first: T, second: T): Int {
    // The arguments are read in swapped order so the result is descending. compareValues counts a
    // null date as smallest, so undated conversations sort after dated ones.
    val date1 = (second as ConversationActive).date?.let {
      val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
      parser.timeZone = TimeZone.getTimeZone("UTC")
      parser.parse(it)
    }
    val date2 = (first as ConversationActive).date?.let {
      val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
      parser.timeZone = TimeZone.getTimeZone("UTC")
      parser.parse(it)
    }
    return compareValues(date1, date2)
  }
}
