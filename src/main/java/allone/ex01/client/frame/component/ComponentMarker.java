package allone.ex01.client.frame.component;

/**
 * Empty marker class.
 */
public class ComponentMarker {
   
}
