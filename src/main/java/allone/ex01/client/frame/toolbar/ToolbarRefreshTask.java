package allone.ex01.client.frame.toolbar;

/**
 * 任务类。用以刷新服务组件状态信息
 * */
class ToolbarRefreshTask implements Runnable{
	/**
	 * The status panel is read from the toolbar on each run, not captured when the task is built.
	 */
	final StatusToolbar toolbar;
	ToolbarRefreshTask(StatusToolbar toolbar){
		this.toolbar = toolbar;
	}
	public void run(){
		toolbar.statusPanel.refreshCompStatus();
	}
}
