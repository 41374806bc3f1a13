/*
 * Marker type for both program rows and ad rows in the playing-now list.
 */
package com.ellarix.canlitv.playingnow;

public interface PlayingNowEntry {
}
