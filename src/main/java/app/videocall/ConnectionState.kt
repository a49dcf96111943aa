/*
 * Chat session lifecycle held in its atomic reference: disconnected, connecting, connected.
 */
package app.videocall

enum class ConnectionState {
    DISCONNECT,
    CONNECTING,
    CONNECTED
}
