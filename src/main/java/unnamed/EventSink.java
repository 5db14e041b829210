package unnamed;

public interface EventSink {
	public void onEvent(String type,String tableName, String Key, Object info);
}
