package unnamed;

/**
 * Version information of a library of data structures: a subclass sets name, version, revision
 * and release date in configure(), which runs when it is created.
 */
public abstract class StructVersionInfo {
	private String name;
	private String version;
	private String revision;
	private String releaseDate;

	protected StructVersionInfo() {
		configure();
	}

	public abstract void configure();

	public abstract void reset();

	protected void setName(String name) {
		this.name = name;
	}

	protected void setVersion(String version) {
		this.version = version;
	}

	protected void setRevision(String revision) {
		this.revision = revision;
	}

	protected void setReleaseDate(String releaseDate) {
		this.releaseDate = releaseDate;
	}

	public String toString() {
		return name + " " + version + " (" + revision + ", " + releaseDate + ")";
	}
}
