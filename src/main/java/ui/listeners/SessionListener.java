/*
 * Session callbacks for reset, start, stop, update and text messages.
 */
package ui.listeners;

public interface SessionListener {

    void onReset();

    void onStarted();

    void onStopped();

    void onUpdated();

    void onMessage(final String message);

}
