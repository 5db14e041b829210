/*
 * Stores a menu, two EclipseMenuUI references and a flag that starts false. Its stateChanged has
 * an empty body, so change events cause no action.
 */
package allone.component.ui.plaf.eclipse;

import java.awt.Component;

import javax.swing.JMenu;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class EclipseMenuChangeListener implements ChangeListener{
	public JMenu menu;
	public EclipseMenuUI menuUi;
	public boolean flag;
	public Component component;
	final EclipseMenuUI outerUi;

	  
	public EclipseMenuChangeListener(EclipseMenuUI ui,JMenu menu,EclipseMenuUI menuUi){
		outerUi=ui;
		flag=false;
		this.menu=menu;
		this.menuUi=menuUi;
	}

	public void stateChanged(ChangeEvent e) {
		
	}
}
