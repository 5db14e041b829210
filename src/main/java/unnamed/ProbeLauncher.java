/*
 * Runs ServerProbe2.probe with the host from args[0] and the port parsed from args[1].
 */
package unnamed;

public class ProbeLauncher {
    public static void runProbe(String[] args) {
        ServerProbe2.probe(args[0], Integer.parseInt(args[1]));
    }
}
