/*
 * Paints a filled callout box whose pointer tip is at (startX, startY) and whose body lies to the
 * left of and below it, with the text drawn inside. NewsMarker sets the start point and calls
 * paintComponent with its own graphics. The box takes the panel size from getPreferredSize, which
 * is fixed at construction or on setText.
 */
package allone.wrtc.frame.canvas.news;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.geom.Area;

import javax.swing.JPanel;

public class TextShowPanel extends JPanel{
	private String text = null;
	private int startX;
	private int startY;
	public TextShowPanel(String text){
		super();
		this.text = text;
		setOpaque(false);//设置透明
		setSize(getPreferredSize());//使得在panel加入component的时候可以知道
		setVisible(false);
	}
	public void setText(String text){
		this.text = text;
		this.setSize(this.getPreferredSize());
	}
	public String getText(){
		return text;
	}
	public void setStartX(int sx){
		startX = sx;
	}
	public void setStartY(int sy){
		startY = sy;
	}
	@Override
	protected void paintComponent(Graphics g){
		super.paintComponent(g);
		Dimension size = getSize();
		Graphics2D g2d = (Graphics2D)g.create();
		try{
			g2d.setColor(new Color(205, 235, 235));
			g2d.fill(getArea(size));
			paintBorder(g2d);
			g2d.setColor(new Color(40,130,180));
			// The text starts size.width-5 left of the tip, with its baseline size.height/2+10
			// below it, inside the box filled above.
			g2d.drawString(text, startX-size.width+5, startY+10+size.height/2);
		}finally{
			g2d.dispose();
		}
	}

	@Override
	protected void paintBorder(Graphics g){
		super.paintBorder(g);
		Graphics2D g2d = (Graphics2D)g;
		g2d.setColor(new Color(95, 145, 145));
		g2d.draw(getArea(this.getSize()));
	}
	@Override
	public Dimension getPreferredSize(){
		FontMetrics fm = this.getFontMetrics(this.getFont());
		Insets insets = this.getInsets();
		//宽度，以宽度为准
		Dimension size = new Dimension(insets.left+insets.right,insets.top+insets.bottom);
		if(text == null || text.equals("")){
			text = "";
		}else{
			size.width += fm.stringWidth(text)+10;
			size.height += fm.getHeight()+10;
		}
		return size;
	}
	private Area getArea(Dimension size){
		// The body spans startX-width to startX-1 and startY+10 to startY+height; e.g. a 70 by 25
		// size at (200, 50) covers x 130..199 and y 60..75.
		java.awt.Shape shape1 = new java.awt.geom.RoundRectangle2D.Float(startX-size.width,startY+10,size.width-1,size.height-10,5,5);
		Area a = new Area(shape1);
		java.awt.Polygon p = new java.awt.Polygon();
		// Triangle from the tip down to a ten-pixel base on the box's top edge, 5 to 15 pixels
		// left of the tip.
		p.addPoint(startX-15,startY+10);
		p.addPoint(startX-5,startY+10);
		p.addPoint(startX,startY);
		a.add(new Area(p));
		return a;
	}
}
