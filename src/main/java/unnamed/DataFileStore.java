package unnamed;

import java.io.File;

/**
 * A folder of data files, those whose names end in ".data".
 */
public class DataFileStore {
	private File dir;

	public DataFileStore(File dir) {
		this.dir = dir;
	}

	/**
	 * The folder's data files; empty when the folder can't be read.
	 */
	public File[] listDataFiles() {
		File[] files = dir.listFiles(new DataFileFilter(this));
		return files != null ? files : new File[0];
	}
}
