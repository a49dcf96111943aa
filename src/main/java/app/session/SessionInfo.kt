/*
 * Describes a session as a token string plus an untyped payload.
 */
package app.session

interface SessionInfo {
    val token: String
    val payload: Any
}
