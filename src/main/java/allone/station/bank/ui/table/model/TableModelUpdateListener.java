/*
 * Callback a model fires after each completed table data update.
 */
package allone.station.bank.ui.table.model;

public interface TableModelUpdateListener {

	public void onDetectedModelUpdated();
}
