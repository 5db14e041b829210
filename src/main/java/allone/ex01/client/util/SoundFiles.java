/*
 * Holds the file names of the warning sound and the message-notice sound as public, non-final
 * static strings.
 */
package allone.ex01.client.util;

public class SoundFiles {
	
	public static String warningSoundFile = "warningSound.wav";
	public static String messageNoticeFile = "messageNotice.wav";
	
}
