/*
 * Shows an undecorated, screen-centred window whose background is the init image, with an empty
 * label in the centre and an empty vertical box panel along the bottom. The constructor loads the
 * icon and then builds the window. getAPIDataEventListener hands out one LoadingProgressListener
 * tied to this frame, created on the first request.
 */
package allone.ex01.client.frame.login;

import allone.ex01.client.config.ClientImage;
import allone.ex01.client.frame.util.IconImageFactory;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.StatusListener;

public class InitProgressFrame extends javax.swing.JFrame {
	private StatusListener listener ;
	private ImageIcon bgIcon;
	
	public InitProgressFrame(){
		// Must run before initComponent, which builds the background label from bgIcon.
		updateIcon();
		initComponent();
	}
	
	private void initComponent(){
		JLabel bgLabel = new JLabel(bgIcon);
		bgLabel.setLayout(new BorderLayout());
		
		bgLabel.add(new JLabel());
		
		JPanel pan1 = new JPanel();
		pan1.setLayout(new JideBoxLayout(pan1 , JideBoxLayout.Y_AXIS , 3));
		bgLabel.add(pan1 , BorderLayout.SOUTH);
		
		getContentPane().add(bgLabel);
		
		
		// Set before pack, because pack makes the frame displayable and decoration can no longer
		// change after that.
		setUndecorated( true ) ;
		pack() ;
		
		Toolkit tk = Toolkit.getDefaultToolkit() ;
		Dimension dim = tk.getScreenSize() ;
		Dimension frameDim = getSize() ;
		// Centres using the packed size: a 1920x1080 screen and a 400x300 frame give a location of
		// (760, 390).
		setLocation( ( dim.width - frameDim.width ) / 2 ,
				( dim.height - frameDim.height ) / 2 ) ;
	}
	
	public StatusListener getAPIDataEventListener() {
		// Created lazily, so every call returns the same listener instance.
		if(listener == null){
			listener = new LoadingProgressListener(this);
		}
		return listener;
	}

	private void updateIcon(){
		bgIcon = IconImageFactory.getImageIcon( ClientImage.Icon_InitBg ) ;
	}
	
	public static void main(String[] args){
		new InitProgressFrame().setVisible(true);
	}

}
