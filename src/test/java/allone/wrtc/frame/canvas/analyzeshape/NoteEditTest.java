package allone.wrtc.frame.canvas.analyzeshape;

import static org.junit.Assert.assertEquals;

import java.awt.Font;

import org.junit.Test;

/**
 * Editing a note's text hands the note's font to the edit panel and writes the panel's font back.
 */
public class NoteEditTest {

	@Test
	public void unchangedFontComesBackAsGiven() {
		TextEditPanel panel = new TextEditPanel(null);
		Font noteFont = new Font("Dialog", Font.PLAIN, 12);

		panel.setChangedFont(noteFont);

		assertEquals(noteFont, panel.getChangedFont());
	}
}
