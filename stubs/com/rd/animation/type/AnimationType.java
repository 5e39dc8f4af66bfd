// Stand-in for com.rd:pageindicatorview (AnimationType), which no registry serves.
package com.rd.animation.type;

/** How the selected dot moves between positions. */
public enum AnimationType {
    NONE, COLOR, SCALE, WORM, SLIDE, FILL, THIN_WORM, DROP, SWAP, SCALE_DOWN
}
