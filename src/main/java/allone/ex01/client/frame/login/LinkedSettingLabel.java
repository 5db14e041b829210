/*
 * Link label that shows or hides a given JImagePanel each time it is pressed, following the
 * selection toggled in LinkedLabel. It then repacks the enclosing window so the window resizes to
 * fit the panel's new visibility.
 */
package allone.ex01.client.frame.login;

import java.awt.Window;

import javax.swing.SwingUtilities;

public class LinkedSettingLabel extends LinkedLabel
{
    private JImagePanel proxyPanel ;

    public LinkedSettingLabel( String text , JImagePanel proxyPanel )
    {
        super( text ) ;
        this.proxyPanel = proxyPanel ;
    }

    public LinkedSettingLabel( String text , int horizontal , JImagePanel proxyPanel )
    {
        super( text , horizontal ) ;
        this.proxyPanel = proxyPanel ;
    }

    public void mouseClicked( java.awt.event.MouseEvent e )
    {

    }

    public void mousePressed( java.awt.event.MouseEvent e )
    {
        // Must run first: it flips isSelected, which the branch below reads.
        super.mousePressed( e ) ;

        if ( isSelected )
        {
            proxyPanel.setVisible( true ) ;
        }
        else
        {
            proxyPanel.setVisible( false ) ;
        }

        Window frame = SwingUtilities.getWindowAncestor( this ) ;
        // Repacking makes the window grow or shrink with the shown or hidden panel.
        frame.pack() ;
    }

    public void mouseReleased( java.awt.event.MouseEvent e )
    {}

    public void mouseEntered( java.awt.event.MouseEvent e )
    {
        super.mouseEntered( e ) ;
    }

    public void mouseExited( java.awt.event.MouseEvent e )
    {
        super.mouseExited( e ) ;
    }
}
