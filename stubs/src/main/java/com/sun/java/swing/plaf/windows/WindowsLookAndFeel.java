/*
 * Stand-in for the JDK's Windows look and feel class, which JDKs since 9 ship on Windows only: jide-oss 3.6.18
 * (BasicStyledLabelUI on every paint, its menu and split-button UIs) tests for it and asks it whether mnemonics
 * are hidden. Like the real one off Windows, it is not supported, so UIManager.setLookAndFeel refuses it.
 */
package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.basic.BasicLookAndFeel;

public class WindowsLookAndFeel extends BasicLookAndFeel {

	/** Mnemonics are shown, as in the other look and feels. */
	public static boolean isMnemonicHidden() {
		return false;
	}

	@Override
	public String getName() {
		return "Windows";
	}

	@Override
	public String getID() {
		return "Windows";
	}

	@Override
	public String getDescription() {
		return "Windows look and feel (not on this JDK)";
	}

	@Override
	public boolean isNativeLookAndFeel() {
		return false;
	}

	@Override
	public boolean isSupportedLookAndFeel() {
		return false;
	}
}
