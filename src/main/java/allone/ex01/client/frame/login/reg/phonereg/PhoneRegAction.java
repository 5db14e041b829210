/*
 * Swing action that opens the shared phone registration dialog. It configures the dialog with the
 * url, aeidprefix and group attributes from the login action settings, then shows it titled by the
 * action's name.
 */
package allone.ex01.client.frame.login.reg.phonereg;

import allone.ex01.client.config.Lang;
import allone.ex01.client.config.LoginActionInfo;
import allone.ex01.client.dialog.PhoneRegisterDialog;

import java.awt.event.ActionEvent;
import java.io.Serializable;

import javax.swing.AbstractAction;
import javax.swing.Action;

import unnamed.LoginActionSource;

public class PhoneRegAction extends AbstractAction implements Serializable,LoginActionSource{
    
    private LoginActionInfo actionInfo;
    
    public PhoneRegAction(LoginActionInfo actionInfo){
        this.actionInfo = actionInfo;
    }
    

    public void actionPerformed(ActionEvent event){
        
        PhoneRegisterDialog dialog = PhoneRegisterDialog.getInstance(); 
        dialog.initComponent(actionInfo.getAttribute("url"),
                actionInfo.getAttribute("aeidprefix"),
                actionInfo.getAttribute("group"));
        
        // The action's NAME value serves both as the dialog's component name and as the key for
        // looking up its localized title.
        String name = (String)getValue(Action.NAME);
        
        dialog.setName(name);
        dialog.setTitle(Lang.getLoginActionLabel(name));
        dialog.setVisible(true);
       
        
    }
}
