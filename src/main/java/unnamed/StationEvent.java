/*
 * Mutable event carrying a name, an optional data payload, a validity flag and a message. It is
 * posted through StationEventHub and delivered to the listeners subscribed to its name.
 * Implementing StationEventNames gives it the event name constants.
 */
package unnamed;

public class StationEvent implements StationEventNames {

    private String message = "";

    private String name;

    private Object data;

    private boolean valid = true;

    public StationEvent() {
        // Gives an empty name, no data, valid set to true and an empty message.
        this("");
    }

    public StationEvent(String name) {
        this(name, null, true, "");
    }

    public StationEvent(String name, Object data, boolean valid, String message) {
        this.message = message;
        this.name = name;
        this.data = data;
        this.valid = valid;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

}
