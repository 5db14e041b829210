/*
 * Keeps one configuration dialog per owner window in a static map, so repeated requests for the
 * same owner get the same dialog. A null owner always gets a new dialog with no owner that is not
 * cached. When a dialog is first made for an owner, the constructor matching the owner's type is
 * chosen and a GuidesCfgDialogCloser is added to the owner. Every dialog disposes itself when
 * closed.
 */
package allone.wrtc.frame.canvas.component;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.JDialog;

public class GuidesCfgDialog extends JDialog { 
	private static final long serialVersionUID = 3025264629933067705L;

	/**
	 * Shared by all callers; keys are owner windows, values the GuidesCfgDialog made for them.
	 */
	static ConcurrentHashMap dialogMap = new ConcurrentHashMap();
	
	private GuidesCfgDialog(Frame frame,boolean modal)
    {
        super(frame,modal);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }
	
    private GuidesCfgDialog(Dialog dialog,boolean modal)
    {
        super(dialog,modal);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    private GuidesCfgDialog(Window window,boolean modal)
    {
        // true maps to the default modality type and false to a modeless dialog.
        super(window, modal ? Dialog.DEFAULT_MODALITY_TYPE : Dialog.ModalityType.MODELESS);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }
	   
	public static GuidesCfgDialog getInstance(final Window owner, boolean modal){
		Window o = owner;
		if (owner == null) {
			return new GuidesCfgDialog((Frame) null, modal);
		}else{
			// A cached dialog is returned as is, so the modal argument only matters on the first
			// call for an owner.
			GuidesCfgDialog winInstance = (GuidesCfgDialog) dialogMap.get(owner);
			 
			if (winInstance != null) {
				return winInstance;
			}
			
			
			// Dialog is tested before Frame to pick the matching JDialog constructor; any other
			// window type uses the Window one.
			if (owner instanceof Dialog) {
				winInstance = new GuidesCfgDialog((Dialog) owner, modal);
			} else if(owner instanceof Frame){
				winInstance = new GuidesCfgDialog((Frame) owner, modal);
			} else {
				winInstance = new GuidesCfgDialog(owner, modal);
			}
			
			dialogMap.put(owner, winInstance);
			
			owner.addWindowListener(new GuidesCfgDialogCloser(o));
			
			return winInstance;
		}
		
	}

    
    /**
     * Centres the dialog on the screen, with the size used in the sum capped at the screen size;
     * the dialog's real size is not changed. Example: screen 1920 by 1080 and dialog 800 by 600
     * gives (560, 240); a dialog 1200 high gives y 0.
     */
    public void resetLocation(){
    	
    	Toolkit kit = Toolkit.getDefaultToolkit();
		Dimension screenSize  = kit.getScreenSize();
		Dimension vDim = getSize();

		if(vDim.height > screenSize.height) vDim.height = screenSize.height;
		if(vDim.width  > screenSize.width ) vDim.width  = screenSize.width ;

		setLocation( (screenSize.width - vDim.width)/2, (screenSize.height - vDim.height)/2 ); 
		
    }

	
	
	

}
