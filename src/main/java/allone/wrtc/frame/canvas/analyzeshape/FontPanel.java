/*
 * A bordered text area that previews notation text in the font held in thisFont, which changeFont
 * rebuilds from a family name, style constant and size string.
 */
package allone.wrtc.frame.canvas.analyzeshape;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JTextArea;

public class FontPanel extends JTextArea 
{
	public Font thisFont = new Font("宋体", Font.PLAIN, 10);

	public FontPanel() {
		setFont(this.thisFont);
		setPreferredSize(new Dimension(100, 80));
		setBorder(BorderFactory.createLineBorder(Color.darkGray));
	}

	public void changeFont(String fontchoice, int stChoice, String siChoice) {
		// A size string that is not an integer makes this throw NumberFormatException.
		int size = new Integer(siChoice).intValue();
		this.thisFont = new Font(fontchoice, stChoice, size);
		setFont(this.thisFont);
	}
}
