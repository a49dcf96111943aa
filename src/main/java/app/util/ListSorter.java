/*
 * Sorts an ArrayList in place using the shared Comparators.DEFAULT_ORDER comparator.
 */
package app.util;

import app.sorting.Comparators;

import java.util.ArrayList;

public final class ListSorter {
  public static void sortList(ArrayList list) {
    list.sort(Comparators.DEFAULT_ORDER);
  }
}
