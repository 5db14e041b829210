/*
 * Plays short audio clips loaded from the classpath under /audio. Each public method builds a
 * resource path from a SoundFiles name and hands it to playClip. playClip opens a Clip, starts it
 * without waiting, and leaves playback running after it returns.
 */
package allone.ex01.client.util;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineListener;

public class DialogTimerUtil {

	private DialogTimerUtil(){

	}

	public static void main(String[] args) {
	}


	private static final String AUDIO_DIR = "/audio";

	private static void playClip(String soundPath){
		AudioInputStream audioInputStream = null;
		try {
			audioInputStream = AudioSystem.getAudioInputStream(DialogTimerUtil.class.getResource(soundPath));
			final Clip clip = AudioSystem.getClip();
			// start returns before playback ends, so the clip is closed from its own STOP event
			// rather than inline.
			clip.addLineListener(new LineListener() {
				public void update(LineEvent event) {
					if (event.getType() == LineEvent.Type.STOP) {
						clip.close();
					}
				}
			});
			clip.open(audioInputStream);
			clip.start();
		} catch (Exception e) {
			// On any failure the path is printed with the stack trace and nothing plays; no
			// exception reaches the caller.
			System.out.println(soundPath);
			e.printStackTrace();
		} finally{
			if (audioInputStream != null) {
				try {
					audioInputStream.close();
				} catch (Exception e) {
				}
			}
		}
	}

	public static void playStartSound(){
		String soundPath = AUDIO_DIR + "/" + SoundFiles.warningSoundFile;
		playClip(soundPath);
	}

	public static void playStopSound(){
		String soundPath = AUDIO_DIR + "/" + SoundFiles.messageNoticeFile;
		playClip(soundPath);
	}

}
