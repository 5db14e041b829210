/*
 * Accepts entries whose name ends with ".data" (case-sensitive), whether files or directories.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

class DataFileFilter implements FileFilter {
	final DataFileStore owner;

	DataFileFilter(DataFileStore owner) {
		this.owner = owner;
	}

	public boolean accept(File pathname) {
		String name=pathname.getName();
		return name.endsWith(".data");
	}
}
