/*
 * Event carrying one flag, fixed at construction, that tells listeners whether the label should be
 * shown.
 */
package allone.component.ui.text;

import java.util.EventObject;

public class TextComponentEvt extends EventObject{

	private static final long serialVersionUID = -3617767020211109413L;
	
	private boolean showLabel;
	
	public TextComponentEvt(Object source,boolean showLabel) {
		super(source);
		this.showLabel = showLabel;
	}
	
	public boolean isShowLabel(){
		return this.showLabel;
	}

}
