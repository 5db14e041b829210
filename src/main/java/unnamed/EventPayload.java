package unnamed;

/**
 * What the event bus carries: an event name, its data and whether it is enabled (AppEvent).
 */
public interface EventPayload {
}
