package unnamed;

/**
 * Run before a console program logs in: prints the Java runtime, the system and the memory it
 * starts with, so that a slow or failing start can be told apart from a weak machine.
 */
public class StartupChecker {

	public void check() {
		Runtime rt = Runtime.getRuntime();
		System.out.println("java " + System.getProperty("java.version") + " (" + System.getProperty("java.vendor") + ")");
		System.out.println(System.getProperty("os.name") + " " + System.getProperty("os.version") + " "
				+ System.getProperty("os.arch") + ", " + rt.availableProcessors() + " processors");
		System.out.println("memory: max " + rt.maxMemory() / 1048576 + " MB, total " + rt.totalMemory() / 1048576
				+ " MB, free " + rt.freeMemory() / 1048576 + " MB");
	}
}
