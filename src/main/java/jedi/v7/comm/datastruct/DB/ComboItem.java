package jedi.v7.comm.datastruct.DB;

/**
 * An item of a combo box; it shows as its toString().
 */
public interface ComboItem {
}
