/*
 * A class with no members whose only constructor calls Object's, so its instances hold no state.
 */
package unnamed;

public class EmptyHolder {
	public EmptyHolder(){
		super();
	}
}
