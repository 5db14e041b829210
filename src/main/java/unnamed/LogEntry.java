package unnamed;

/**
 * One queued entry of AsyncLogger: its kind (1 info, 2 warn, 3 error, 4/5 record that
 * succeeded/failed), its text, exception or record id, and the record's request and answer.
 */
class LogEntry {
	int kind;
	Object payload;
	Object first;
	Object second;
}
