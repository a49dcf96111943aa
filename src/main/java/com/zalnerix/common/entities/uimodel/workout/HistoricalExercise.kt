/*
 * A mutable list of HistoricalSerie entries with no added members.
 */
package com.zalnerix.common.entities.uimodel.workout

import java.util.ArrayList

class HistoricalExercise : ArrayList<HistoricalSerie>()
