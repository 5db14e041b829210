/*
 * Runs a three-stage colour flash for one price warning's label on its own thread. Each stage
 * submits a pair of colour tasks to ColorFlashUtil, and the thread sleeps one second between
 * stages. The last pair ends with RestoreColorTask, which puts back the foreground and background
 * held by this thread.
 */
package allone.ex01.client.frame.pricewarning;

import java.awt.Color;

import javax.swing.JLabel;

import allone.ex01.client.util.ColorFlashUtil;

import jedi.v7.comm.datastruct.DB.PriceWarning;

class FlashLabelThread extends Thread {
	final PriceWarningPanel panel;
	final JLabel label;
	final PriceWarning warning;
	final Color foreground;
	final Color background;

	FlashLabelThread(PriceWarningPanel priceWarningPanel, JLabel label,
			PriceWarning warning, Color foreground, Color background) {
		super();
		panel = priceWarningPanel;
		this.label = label;
		this.warning = warning;
		this.foreground = foreground;
		this.background = background;
	}

	public void run() {
		ColorFlashUtil.submitTask(label, new FlashFirstColorTask(this),
				new FlashSecondColorTask(this));
		
		// If a sleep is interrupted, the exception is printed and the next stage is submitted at
		// once.
		try{
			Thread.sleep(1000);
		}catch (Exception e){
			e.printStackTrace();
		}

		ColorFlashUtil.submitTask(label, new FlashFirstColorRepeatTask(this),
				new FlashSecondColorRepeatTask(this));
		
		try{
			Thread.sleep(1000);
		}catch (Exception e){
			e.printStackTrace();
		}
		
		ColorFlashUtil.submitTask(label, new FlashFirstColorFinalTask(this),
				new RestoreColorTask(this));
	}
}
