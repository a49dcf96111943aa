/*
 * Wraps a SignalR hub connection for booking events. start() builds the connection once, sending
 * accessToken as the Authorization header, and starts it. registerHandlers() then binds four hub
 * method names to callbacks on the listener. registerHandlers() does nothing while hubConnection
 * is null, so start() must run first. The listener is read each time an event arrives, so it can
 * be set or replaced after the handlers are registered.
 */
package app.booking2

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.microsoft.signalr.HubConnection
import com.microsoft.signalr.HubConnectionBuilder
import com.zalnerix.common.entities.api.signalr.BookingException

class BookingHub(private val hubUrl: String, private val accessToken: String) {

    companion object {
        /**
         * A mutable shared slot that nothing in this class assigns.
         */
        var instance: BookingHub? = null
    }

    var listener: BookingListener? = null
    var hubConnection: HubConnection? = null

    /**
     * The connection's state by name ("CONNECTED" once the hub has answered), empty before start().
     */
    val message: String get() = hubConnection?.connectionState?.name ?: ""

    fun start() {
        // Later calls keep the first connection, so a changed URL or token only takes effect with
        // a new BookingHub.
        if (hubConnection == null) {
            hubConnection = HubConnectionBuilder.create(hubUrl).withHeader("Authorization", accessToken).build()
            hubConnection?.start()
        }
    }

    fun registerHandlers() {
        hubConnection?.apply {
            on(
                "scheduleBookingBooked",
                { userInfo: String ->
                    listener?.onBooked(userInfo)
                },
                String::class.java
            )

            on(
                "onConnectedAsync",
                { connected: JsonObject ->
                    listener?.onConnected()
                },
                JsonObject::class.java
            )

            // The string payload is received but not passed on; onCanceled() carries no data.
            on(
                "scheduleBookingCanceled",
                { message: String ->
                    listener?.onCanceled()
                },
                String::class.java
            )

            on(
                "scheduleBookingError",
                { message: String ->
                    listener?.onError(Gson().fromJson(message, BookingException::class.java))
                },
                String::class.java
            )
        }
    }
}
