/*
 * Base for trade panels. Worker threads hand trade results to it, it shows them on the event
 * thread, and it replaces the dialog's content with a TradeResultPanel. It also shows error
 * dialogs, creates the error-message panel on first use, and switches the subclass's commit
 * components on and off, keeping that state in a flag.
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.ClientImage;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.util.IconImageFactory;
import allone.ex01.client.util.JEDIUIUtil;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import unnamed.ActionResult;
import unnamed.CloseResult;
import unnamed.OrderResult;

public abstract class TradePanelFather extends JPanel
{
	
	
	
	protected AbstractErrMsgPanel errMsgPanel;

	private boolean commitComponentsEnabled = true;
	

	/**
	 * The result's runtime type chooses the TradeResultPanel constructor; any other type,
	 * including null, gives null, which switchToTradeResultPanel treats as nothing to show.
	 */
	protected final AbstractTradeResultPanel createTradeResultPanel(Object result, int tradeType)
	{
		if (result instanceof ActionResult )
		{
			return new TradeResultPanel((ActionResult)result,tradeType);			
		}
		else if (result instanceof OrderResult )
		{
			return new TradeResultPanel((OrderResult)result,tradeType);			
		}
		else if(result instanceof CloseResult)
		{
			return new TradeResultPanel((CloseResult)result,tradeType);
		}
		else
			return null;
	}


	/**
	 * Worker threads such as ModifyOrderThread call this; the handler runs later on the event
	 * thread through invokeLater.
	 */
	public final void dealWithResult(ActionResult result, int tradeType)
	{
		SwingUtilities.invokeLater(new TradeLResultHandler(this, result, tradeType));
	}
	
	public final void dealWithResult(OrderResult result, int tradeType)
	{
		SwingUtilities.invokeLater(new TradeOResultHandler(this, result, tradeType));
	}

	public final void showError(final String error_code, final String errorMsg)
	{
		showErrorInDispatcherThread(error_code, errorMsg);
	}

	

	public final void showErrorInDispatcherThread(final String error_code, final String errorMsg)
	{
		try
		{
			// Controls stay off while the modal dialog is open and are switched back on once it
			// closes. A code equal to ERR_TradeDisabled, ignoring case, gets a dedicated icon,
			// while a null code gets the plain error dialog. Any exception is printed and not
			// rethrown.
			setEnableCommitComponents(false);
			if (error_code!=null&&error_code.equalsIgnoreCase("ERR_TradeDisabled"))
			{
				//更换提示消息
				JOptionPane.showMessageDialog(TradePanelFather.this, errorMsg, Lang.DialogTitle_ErrorInfo,
						JOptionPane.ERROR_MESSAGE,IconImageFactory.getImageIcon(ClientImage.Icon_Message_TradeDisabled));
			}
			else
				JOptionPane.showMessageDialog(TradePanelFather.this, errorMsg, Lang.DialogTitle_ErrorInfo,
						JOptionPane.ERROR_MESSAGE);
			setEnableCommitComponents(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public final void showErrorInDispatcherThread(String errorMsg)
	{
		showErrorInDispatcherThread(null,errorMsg);
	}

	public final void switchToTradeResultPanel(Object result, int tradeType)
	{
		AbstractTradeResultPanel panel = createTradeResultPanel(result, tradeType);
		if(panel!= null)
		{
			// Nothing changes when the panel is not inside a window; validate and repaint
			// afterwards lay out and draw the new content.
			JDialog dialog = (JDialog)SwingUtilities.getWindowAncestor(this);
			if(dialog == null)
				return;
			dialog.getContentPane().removeAll();
			dialog.getContentPane().add(panel);
			JEDIUIUtil.setContainerLimpidity(panel);
			// Opacity and background are set after setContainerLimpidity, so these are the
			// settings left on the result panel itself.
			panel.setOpaque(true);
			panel.setBackground(ClientColor.Color_TableScroll_bg);
			dialog.validate();
			dialog.repaint();
			
		}
	}
	
	protected abstract AbstractErrMsgPanel createErrorMsgPanel();	
	
	/**
	 * @return Returns the errMsgPanel.
	 */
	public AbstractErrMsgPanel getErrorMsgPanel()
	{
		// Created once on first request, starting hidden, with a PanelVisibilityAdapter listening
		// to its component events.
		if(errMsgPanel == null)
		{
			errMsgPanel = createErrorMsgPanel();
			errMsgPanel.setVisible(false);
			errMsgPanel.addComponentListener(new PanelVisibilityAdapter(TradePanelFather.this));
		}
		
		return errMsgPanel;
	}
	
	
	protected abstract JComponent[] getCommitComponents();
	


	/**
	 * Enables or disables all components used for committing.
	 * @param commit
	 */
	public void setEnableCommitComponents(boolean commit)
	{
		// The flag is stored first, so isCommitComponentsEnabled reports the last request even
		// when getCommitComponents returns null; null entries in the array are skipped.
		this.commitComponentsEnabled = commit;
		JComponent[] commitComps = getCommitComponents();
		if(commitComps!=null)
		{
			for(int i = 0 ; i< commitComps.length ; i ++)
			{
				if(commitComps[i]!=null)
					commitComps[i].setEnabled(commit);
			}
		}
	}
	
	public boolean isCommitComponentsEnabled()
	{
		return this.commitComponentsEnabled;
	}
}
