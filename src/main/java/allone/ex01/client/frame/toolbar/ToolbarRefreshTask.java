package allone.ex01.client.frame.toolbar;

/**
 * 任务类。用以刷新服务组件状态信息
 * */
class ToolbarRefreshTask implements Runnable{
	/**
	 * The word panel is read from the listener on each run, not captured when the task is built.
	 */
	final LeaveWordDocumentListener toolbar;
	ToolbarRefreshTask(LeaveWordDocumentListener toolbar){
		this.toolbar = toolbar;
	}
	public void run(){
		toolbar.wordPanel.refreshCompStatus();
	}
}
