/*
 * Holds the two route patterns the face recognition NavHost switches between.
 */
package app.navgraph

import navigation.route.NavRoute

object FaceRecognitionRoutes {
    val configRoute = NavRoute("configFaceRecognition")
    val resetRoute = NavRoute("resetFaceRecognition")
}
