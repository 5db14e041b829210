/*
 * A demo CommandService that echoes the command line, then a colon, then each argument followed by
 * a semicolon. For example, "ls" with args a and b gives "ls:a;b;", and no args gives "ls:".
 */
package unnamed;

class DemoCommandHandler implements CommandService {

    DemoCommandHandler() {
    }

    @Override
    public String execute(String cmdLine, String[] args) {
        StringBuffer retsb = new StringBuffer();
        retsb.append(cmdLine);
        retsb.append(":");
        for (int i = 0; i < args.length; i++) {
            retsb.append(args[i]);
            retsb.append(";");
        }
        return retsb.toString();
    }

    @Override
    public void shutdown() {
        System.out.println("Exit");
    }

    @Override
    public String getHelp() {
        return "onHelp";
    }

}
