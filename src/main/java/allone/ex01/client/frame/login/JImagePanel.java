/*
 * Paints an image tiled across a panel and lets the user drag the whole enclosing window by
 * pressing and dragging on the panel. The preferred size comes from the image. The panel registers
 * itself as its own mouse listener, so mousePressed records the grab point that mouseDragged later
 * uses to move the window.
 */
package allone.ex01.client.frame.login;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * 显示背景图片的面板
 */
public class JImagePanel extends JPanel implements MouseListener ,MouseMotionListener
{
	/**
	 * Pointer position inside the panel at the last press; mouseDragged measures movement from
	 * here.
	 */
	private int mouse_X ;
	private int mouse_Y ;
	private ImageIcon image = null ;

	public JImagePanel( ImageIcon image )
	{
		this.image = image ;
		JImagePanelInit() ;
	}

	private void JImagePanelInit()
	{
		// 设置首选大小
		if ( image != null )
		{
			setPreferredSize( new Dimension( image.getIconWidth() ,
					image.getIconHeight() ) ) ;
		}
		else
		{
			// Without an image the panel falls back to a fixed 500x500 preferred size.
			setPreferredSize( new Dimension( 500 , 500 ) ) ;
			System.out.println( "[Warning] JImagePanel got no image to show" ) ;
		}
		addListener() ;
	}

	private void addListener()
	{
		//这个面板中安装了MouseListener监听器
		addMouseListener( this ) ;
		addMouseMotionListener( this ) ;
	}

	protected void paintComponent( Graphics g )
	{
		setOpaque( true ) ;
		super.paintComponent( g ) ;
		/*
     * 重写paintComponent,将背景图片平铺整个面板.
		 */
		if ( null == image ) return ;
		Dimension dim = getSize() ;
		// Tiles from the top-left corner: a 100x50 icon on a 250x120 panel is drawn at x 0, 100,
		// 200 and y 0, 50, 100, nine copies with the last row and column clipped.
		for (int x = 0 ; x < dim.width ; x += image.getIconWidth() )
		{
			for (int y = 0 ; y < dim.height ; y += image.getIconHeight() )
			{
				g.drawImage( image.getImage() , x , y , null , null ) ;
			}
		}
	}

	/*
	 * 实现Mouselistener接口的函数
	 */
	public void mouseClicked( MouseEvent e )
	{}

	public void mouseEntered( MouseEvent e )
	{}

	public void mouseExited( MouseEvent e )
	{}

	public void mousePressed( MouseEvent e )
	{
		this.mouse_X = e.getX() ;
		this.mouse_Y = e.getY() ;
	}

	public void mouseReleased( MouseEvent e )
	{}

	public void mouseDragged( MouseEvent e )
	{
		Window frame = SwingUtilities.getWindowAncestor( this ) ;
		Point point = frame.getLocation() ;
		int posX = e.getX() ;
		int posY = e.getY() ;
		// Moves the window by how far the pointer has travelled from the press point; the panel
		// moves with the window, so later event coordinates stay relative to the same grab point.
		// Window at (100, 100), press at (10, 10) and drag at (15, 12) give (105, 102).
		frame.setLocation( (int) point.getX() + ( posX - mouse_X ) ,
				(int) point.getY() + ( posY - mouse_Y ) ) ;
	}

	public void mouseMoved( MouseEvent e )
	{}
}
