/*
 * Runs the background loop of a BufferedLogRecorder: until it is stopped, this thread waits up to
 * five seconds while nothing is pending and otherwise flushes the pending records.
 */
package unnamed;

/**
 * 日志保存线程
 */
class BufferedLogFlusher implements Runnable {
    final BufferedLogRecorder service;

    BufferedLogFlusher(final BufferedLogRecorder bls) {
        this.service = bls;
    }

    /** {@inheritDoc} */
    @Override
    public void run() {
        while (!this.service.stopped) {
            if (this.service.pending.isEmpty()) {
                this.service.awaitWork();
            } else {
                this.service.flush();
            }
        }
    }

}
