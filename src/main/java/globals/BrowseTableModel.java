package globals;

import javax.swing.table.DefaultTableModel;

/**
 * Table model of the browse, rain database and sunrise/sunset tables. Every cell holds a String
 * and is read only: records are changed through the edit dialogs, never in the table.
 */
public class BrowseTableModel extends DefaultTableModel {

	public BrowseTableModel() {
		super();
	}

	/**
	 * Removes every row and keeps the columns.
	 */
	public void removeAllElements() {
		setRowCount(0);
	}

	public boolean isCellEditable(int row, int column) {
		return false;
	}
}
