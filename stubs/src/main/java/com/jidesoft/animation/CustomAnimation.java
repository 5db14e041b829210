/*
 * Stand-in for the commercial JIDE class com.jidesoft.animation.CustomAnimation, which no registry
 * serves. Written for this project from its callers. Its settings are not used: an Alert using
 * it shows and hides without a visible animation.
 */
package com.jidesoft.animation;

import java.awt.Rectangle;

/**
 * Settings of a show or hide animation.
 */
public class CustomAnimation {

    public void setType(int type) {
    }

    public void setDirection(int direction) {
    }

    public void setSpeed(int speed) {
    }

    public void setVisibleBounds(Rectangle visibleBounds) {
    }
}
