/*
 * Stand-in for the commercial JIDE class com.jidesoft.alert.Alert, which no registry serves.
 * Written for this project from its callers, on jide-oss's JidePopup, which already shows, hides
 * and times out; the show and hide animations are not played.
 */
package com.jidesoft.alert;

import com.jidesoft.animation.CustomAnimation;
import com.jidesoft.popup.JidePopup;

/**
 * A popup window for short notices.
 */
public class Alert extends JidePopup {

    private static final long serialVersionUID = 1L;

    /** Animations are not played. */
    public void setShowAnimation(CustomAnimation showAnimation) {
    }

    public void setHideAnimation(CustomAnimation hideAnimation) {
    }
}
