/*
 * Forecast task that re-evaluates the panel's commit button. Any exception is printed and
 * swallowed, so it never reaches the caller of refresh.
 */
package allone.ex01.client.frame.component.new1;

import allone.ex01.client.frame.component.ForecastTask;

/**
 * 提交按钮的状态更新
 */
class RefreshCommitActionA implements ForecastTask {

	final EditPositionPanel panel;

	RefreshCommitActionA(EditPositionPanel panel) {
		this.panel = panel;
	}

	@Override
	public void refresh() {
		try {
			panel.refreshCommitButton();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
