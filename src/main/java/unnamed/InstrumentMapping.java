/*
 * Loads a properties file of instrument name mappings from the gateway config path and translates
 * names through it. Names with no mapping pass through unchanged.
 */
package unnamed;

import java.io.FileInputStream;
import java.util.Properties;

public class InstrumentMapping {
  private Properties properties = new Properties();

  /**
   * A failed load is only logged and leaves the mapping empty or partly filled, so translate then
   * returns names as given.
   */
  void load() {
    FileInputStream fis = null;
    try {
      fis = new FileInputStream(QuoteGateway2.getConfig().getInstrumentMapPath());
      properties.load(fis);

    } catch (Exception e) {
      e.printStackTrace();
      System.out.println("[QuoteGateWay] Init instrument mapping failed!");
    } finally {
      if (fis != null) {
        try {
          fis.close();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * A null key throws NullPointerException from Properties.
   */
  String translate(String in) {
    String out = properties.getProperty(in);
    if (out == null) {
      return in;
    } else {
      return out;
    }
  }
}
