/*
 * Draws a title string at a stored anchor point and, while the flag set by setDrawLineText is on,
 * a filled callout box with a small pointer above and to the right of the title, holding the text
 * field. The owner sets the anchor with setStartX and setStartY and calls paintComponent with its
 * own Graphics, so the drawing lands in the caller's coordinates rather than inside the panel's
 * bounds. getArea measures the title with the current font and stores its width and height in wid
 * and heig, which paintComponent then reads to place the text.
 */
package allone.wrtc.frame.canvas.news;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Polygon;
import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.geom.RoundRectangle2D;

import javax.swing.JPanel;

public class LineTextShow extends JPanel{
	private String title = null;
	private String text = "text";
	private int startX;
	private int startY;
	private boolean drawLineText = false;	//鼠标在直线附近时，才显示

	/**
	 * Title width and height in pixels, rewritten on every getArea call; paintComponent reads them
	 * only after getArea has run on the same pass.
	 */
	private int wid = 0;
	private int heig = 0;
	public LineTextShow(){
		super();
		setOpaque(false);//设置透明
		setSize(getPreferredSize());//使得在panel加入component的时候可以知道
		setVisible(false);
	}
	public void setDrawLineText(boolean drawLineText){
		this.drawLineText = drawLineText;
	}
	public void setText(String title){
		this.title = title;
		this.setSize(this.getPreferredSize());
	}
	public String getText(){
		return title;
	}
	public void setStartX(int sx){
		startX = sx;
	}
	public void setStartY(int sy){
		startY = sy;
	}
	@Override
	protected void paintBorder(Graphics g){
		super.paintBorder(g);
		Graphics2D g2d = (Graphics2D)g;
		g2d.setColor(new Color(95, 145, 145));
		g2d.draw(getArea(this.getSize(),g));
	}
	@Override
	public Dimension getPreferredSize(){
		FontMetrics fm = this.getFontMetrics(this.getFont());
		Insets insets = this.getInsets();
		//宽度，以宽度为准
		Dimension size = new Dimension(insets.left+insets.right,insets.top+insets.bottom);
		// A null or empty text is normalised to empty and the size stays at the insets; otherwise
		// 10 pixels of padding are added each way, e.g. a 60-pixel-wide string with a 15-pixel
		// line height and zero insets gives 70 by 25.
		if(text == null || text.equals("")){
			text = "";
		}else{
			size.width += fm.stringWidth(text)+10;
			size.height += fm.getHeight()+10;
		}
		return size;
	}
	private Area getArea(Dimension size,Graphics g){
		wid = (int)(g.getFontMetrics().getStringBounds(title, g)).getWidth();
		heig = (int)(g.getFontMetrics().getStringBounds(title, g)).getHeight();
		// The box starts wid+2 right of the anchor and ends heig/3+10 above startY; e.g. startY
		// 100, heig 15 and size.height 25 put its top at 100-25-5-10 = 60.
		Shape shape1 = new RoundRectangle2D.Float(startX+wid+2,startY-size.height-heig/3-10,size.width+1,size.height,5,5);
		Area a = new Area(shape1);
		Polygon p = new Polygon();
		p.addPoint(startX+15+wid,startY-10-heig);
		p.addPoint(startX+5+wid,startY-10-heig);
		p.addPoint(startX+wid,startY-heig);
		a.add(new Area(p));
		return a;
	}
	@Override
	public void paintComponent(Graphics g){
		super.paintComponent(g);
		Graphics2D g2d = (Graphics2D)g.create();
		try{
			g2d.setColor(new Color(40,130,180));
			g2d.drawString(title, startX, startY);
			Dimension size = getSize();
			if(drawLineText == true){
				g2d.setColor(new Color(205, 235, 235));
				// getArea has to run before the text is drawn, because it sets the wid and heig
				// used for the text position.
				g2d.fill(getArea(size,g2d));
				paintBorder(g2d);
				g2d.setColor(new Color(40,130,180));
				g2d.drawString(text, startX+wid+5, startY-10-heig);
			}
		}finally{
			g2d.dispose();
		}
    }

}
