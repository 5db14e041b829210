package allone.ex01.client.frame.component;

/**
 * Runs refreshLimitIFDForeCast as a ForecastTask, printing any exception instead of letting it
 * leave refresh.
 */
class LimitIfdRefreshTask implements ForecastTask{
	
	final EditOrderPanel editOrderPanel;
	LimitIfdRefreshTask(EditOrderPanel editOrderPanel){
		this.editOrderPanel = editOrderPanel;
	}

	@Override
	public void refresh() {
		try{
			editOrderPanel.refreshLimitIFDForeCast();
		} catch (Exception ex){
			ex.printStackTrace();
		}
		
	}

}
