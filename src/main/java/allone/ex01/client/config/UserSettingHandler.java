/*
 * Contract for an object that parses settings from a user file, saves them back to it and renders
 * them as a string.
 */
package allone.ex01.client.config;

import java.io.File;
import java.io.Serializable;

public interface UserSettingHandler extends Serializable {
	boolean parseUserSettingInfo();
	boolean saveUserSettingInfo();
	File getUserSettingFile();
	String getUserSettingInfo();
}
