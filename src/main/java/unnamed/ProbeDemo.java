/*
 * Fills a ProbeConfig with system, service and type IDs, hands it to the shared ProbeFacade
 * instance's connect, and prints what connect returns.
 */
package unnamed;

import allone.proxy.probe.api.ProbeConfig;
import allone.proxy.probe.api.ProbeFacade;

public class ProbeDemo {

    public static void runProbe(String args[]){
        ProbeFacade f = ProbeFacade.getInstance();
        
        ProbeConfig config = new ProbeConfig();
        config.setSystemId("system1");
        
        config.setServiceId("probe1");
        config.setServiceType("probe1");
        
        System.out.println(f.connect(config));
    }
}
