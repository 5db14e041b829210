/*
 * Stand-in for the commercial JIDE class com.jidesoft.animation.CustomAnimation, which no registry
 * serves. Written for this project from its callers. It only holds its settings: an Alert using
 * it shows and hides without a visible animation.
 */
package com.jidesoft.animation;

import java.awt.Rectangle;

/**
 * Settings of a show or hide animation.
 */
public class CustomAnimation {

    private int type;
    private int direction;
    private int speed;
    private Rectangle visibleBounds;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public Rectangle getVisibleBounds() {
        return visibleBounds;
    }

    public void setVisibleBounds(Rectangle visibleBounds) {
        this.visibleBounds = visibleBounds;
    }
}
