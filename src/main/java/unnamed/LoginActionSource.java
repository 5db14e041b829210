package unnamed;

/**
 * Marker of the classes of the client whose values come with the login.
 */
public interface LoginActionSource {
}
