// Stand-in for PopLayer (com.github.codesniper.poplayer, PopType), written for this project because no
// registry serves the library. Own code: only the members the app uses.
package com.github.codesniper.poplayer.pop;

/** Kinds of pop. */
public class PopType {
    public static final int DIALOG = 1;
}
