package unnamed;

/**
 * One queued entry of AsyncLogger2: its type (1 info, 2 warn, 3 error, 4/5 record that
 * succeeded/failed), its text, exception or record id, and the record's two objects.
 */
class LogEntry2 {
	int type;
	Object message;
	Object arg1;
	Object arg2;
}
