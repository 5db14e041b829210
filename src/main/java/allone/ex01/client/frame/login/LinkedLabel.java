/*
 * Label that looks like a hyperlink: it draws an underline while the pointer is over it or while a
 * press has toggled it selected, and shows a hand cursor on entry. Each constructor registers the
 * label as its own mouse listener, and subclasses can read the protected flags to react to the
 * toggle.
 */
package allone.ex01.client.frame.login;

import java.awt.Graphics;

import javax.swing.JLabel;

public class LinkedLabel extends JLabel implements java.awt.event.MouseListener
{
	private static final long serialVersionUID = -3773795754505782434L;
	protected boolean isEntered = false;
	protected boolean isSelected = false;

	public LinkedLabel( )
	{
		addMouseListener( this ) ;
	}
	
	public LinkedLabel( String text )
	{
		super( text ) ;
		addMouseListener( this ) ;
	}

	public LinkedLabel( String text , int horizontal )
	{
		super( text , horizontal ) ;
		addMouseListener( this ) ;
	}

	protected void paintBorder( Graphics g )
	{
		int width = getSize().width ;
		int height = getSize().height ;
		// Text width is estimated at 10 pixels per character rather than measured from the font.
		int textWidth =  getText().length() * 10;

		if ( isSelected )
		{
			// The underline is centred five pixels above the bottom: a 200x30 label with five
			// characters gets a line from x 75 to 125 at y 25.
			g.drawLine( ( width - textWidth ) / 2, height-5,
					( width + textWidth ) / 2, height-5) ;
		}
		else if ( isEntered )
		{
			g.drawLine( ( width - textWidth ) / 2, height-5,
					( width + textWidth ) / 2, height-5) ;
		}

	}

	public void mouseClicked( java.awt.event.MouseEvent e )
	{

	}

	public void mousePressed( java.awt.event.MouseEvent e )
	{
		// Each press flips the state, so a second press clears it.
		isSelected = !isSelected;
	}

	public void mouseReleased( java.awt.event.MouseEvent e )
	{

	}

	public void mouseEntered( java.awt.event.MouseEvent e )
	{

		isEntered = true;
		repaint() ;
		setCursor(  new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR) );
	}

	public void mouseExited( java.awt.event.MouseEvent e )
	{
		isEntered = false;
		repaint() ;
	}
}
