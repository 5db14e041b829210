package unnamed;

/**
 * An event of the CSTS server that a PingListener is told of.
 */
public class ServerEvent {
}
