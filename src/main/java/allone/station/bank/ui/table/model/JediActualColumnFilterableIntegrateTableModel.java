/*
 * Table model whose rows are derived from the rows another model currently shows. The constructor
 * registers it as that model's update listener, so each source update triggers updateTable here.
 * That call pulls the source's getShowingData through convertShowingData into this model's row
 * data.
 */
package allone.station.bank.ui.table.model;

import java.util.ArrayList;

public abstract class JediActualColumnFilterableIntegrateTableModel 
																	extends JediActualColumnFilterableTableModel 
																		implements TableModelUpdateListener {

	private static final long serialVersionUID = -952466261411968278L;

	private JediActualColumnFilterableTableModel detectedModel = null;
	
	public JediActualColumnFilterableIntegrateTableModel(
					 	JediActualColumnFilterableTableModel detectedModel) {

		super();
		this.detectedModel = detectedModel;
		this.detectedModel.addTableModelUpdateListener(this);
	}
	
	@Override
	public void onDetectedModelUpdated() {
		
		this.updateTable();			
	}
	
	protected Object[] getOriginalRowData() {
		
		try {
			return convertShowingData(detectedModel.getShowingData());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} 
	}
	
	protected abstract Object[] convertShowingData(ArrayList showingData);

}
