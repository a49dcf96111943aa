// STAND-IN for the read results of com.google.android.gms:play-services-fitness (not served by the registry).
package com.google.android.gms.fitness.result

import com.google.android.gms.fitness.data.Bucket
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.Session

class DataReadResponse(val buckets: List<Bucket>)

/** The sessions read, and for each the data sets of the types that the request asked for. */
class SessionReadResponse(val sessions: List<Session>, private val dataSets: Map<Session, List<DataSet>> = emptyMap()) {
    /**
     * A session the response lacks gives an empty list here. Google Fit throws
     * IllegalArgumentException.
     */
    fun getDataSet(session: Session): List<DataSet> = dataSets[session].orEmpty()
}
