package jedi.v7.comm.datastruct.DB;

/**
 * One node of the tree of instrument types shown to the client.
 */
public class InstTypeTree extends BasicDBData {
	private static final long serialVersionUID = 1L;
	private String typeName;
	private String parentType;
	private int sort;

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getParentType() {
		return parentType;
	}

	public void setParentType(String parentType) {
		this.parentType = parentType;
	}

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}
}
