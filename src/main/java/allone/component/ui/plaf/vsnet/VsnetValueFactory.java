package allone.component.ui.plaf.vsnet;

/**
 * Builds a look-and-feel value (colour, border ...) from the given arguments.
 */
public interface VsnetValueFactory {

    Object create(Object[] args);
}
