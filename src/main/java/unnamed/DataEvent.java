/*
 * Carries a named value through DataEventBus, which routes it to listeners by its name.
 */
package unnamed;

public class DataEvent {
    private String name;
    private Object data;

    /**
     * Despite its parameter name, this stores the argument as the name, and data stays null.
     */
    public DataEvent(String data) {
      this.name= data;
    }

    public DataEvent(String name, Object data) {
        this.name = name;
        this.data = data;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getData() {
        return this.data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
