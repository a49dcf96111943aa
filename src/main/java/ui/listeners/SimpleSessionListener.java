/*
 * Session listener with one more callback, for ready.
 */
package ui.listeners;

public interface SimpleSessionListener extends SessionListener {

    void onReady();

}
