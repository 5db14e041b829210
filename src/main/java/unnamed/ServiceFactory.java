package unnamed;

/** Service factory for client. */
public class ServiceFactory {

	/** Creates a session based service. */
	public static SessionService createSessionService() {
		return new SessionService();
	}

	/** Creates a data store. */
	public static ServerFacade createDataStore() {
		return new ServerFacade();
	}
	
}
