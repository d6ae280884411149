/*
 * Callback that onHandlerPrimaryClipChanged runs for each registered handler.
 */
package com.prisalin.commonsdk.utils.clipboard;

public interface ClipboardHandler {
    void handleClipboard();
}
