// Stand-in for Fragmentation (me.yokeyword.fragmentation, ExceptionHandler), written for this project because no
// registry serves the library. Own code: only the members the app and its base classes use.
package me.yokeyword.fragmentation.helper;

/** Receives exceptions the library catches instead of throwing. */
public interface ExceptionHandler {
    void onException(Exception e);
}
