// STAND-IN for the read results of com.google.android.gms:play-services-fitness (not served by the registry).
package com.google.android.gms.fitness.result

import com.google.android.gms.fitness.data.Bucket
import com.google.android.gms.fitness.data.Session

class DataReadResponse(val buckets: List<Bucket>)

class SessionReadResponse(val sessions: List<Session>)
