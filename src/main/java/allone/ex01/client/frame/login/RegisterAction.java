/*
 * Swing action that opens the shared registration dialog, configured from the url, aeidprefix and
 * group attributes of its LoginActionInfo. The dialog takes its name from the action's NAME value
 * and its title from the localized label for that name.
 */
package allone.ex01.client.frame.login;

import allone.ex01.client.config.Lang;
import allone.ex01.client.config.LoginActionInfo;
import allone.ex01.client.dialog.RegisterDialog;

import java.awt.event.ActionEvent;
import java.io.Serializable;

import javax.swing.AbstractAction;
import javax.swing.Action;

import unnamed.LoginActionSource;

/**
 * 注册
 */
public class RegisterAction extends AbstractAction implements Serializable,
		LoginActionSource
{
	private LoginActionInfo actionInfo ;

	public RegisterAction( LoginActionInfo registerInfo )
	{
		this.actionInfo = registerInfo ;
	}

	public void actionPerformed( ActionEvent e )
	{
		// 在单例窗口中初始化Dialog
		RegisterDialog dialog = RegisterDialog.getInstance() ;
		// The singleton is reinitialized on each invocation, so it reflects this action's settings
		// rather than those of an earlier one.
		dialog.initComponent( actionInfo.getAttribute( "url" ) ,
				actionInfo.getAttribute( "aeidprefix" ) , actionInfo
						.getAttribute( "group" ) ) ;

		String name = (String) getValue( Action.NAME ) ;
		dialog.setName( name ) ;
		dialog.setTitle( Lang.getLoginActionLabel( name ) ) ;
		dialog.setVisible( true ) ;
	}
}
