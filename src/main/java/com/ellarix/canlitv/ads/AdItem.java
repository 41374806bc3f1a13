package com.ellarix.canlitv.ads;

import com.ellarix.canlitv.playingnow.PlayingNowEntry;

/**
 * The ad row's entry in the playing-now list.
 */
public class AdItem implements PlayingNowEntry {
}
