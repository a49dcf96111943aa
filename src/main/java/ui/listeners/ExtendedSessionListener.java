/*
 * Adds event, cancel, close, show, hide and deprecated legacy callbacks.
 */
package ui.listeners;

import blocks.Block2;

public interface ExtendedSessionListener extends SessionListener {

    @Deprecated
    void onLegacyEvent();

    void onEvent(final Block2 event);

    void onCancel();

    void onClose();

    void onShow();

    void onHide();

}
