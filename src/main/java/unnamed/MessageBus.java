/*
 * Process-wide Publisher that forwards subscribe calls to an AsyncEventQueue and queues each
 * published event there. The queue's worker is started by an explicit start or by the first
 * publish.
 */
package unnamed;

/**
 * 事件传递总线,以队列形式异步处理事件
 */
public class MessageBus implements Publisher
{
	private static final MessageBus instance = new MessageBus();
	private boolean started = false;
	private AsyncEventQueue registry = new AsyncEventQueue();

	public static MessageBus getInstance()
	{
		return instance;
	}

	public static Publisher getBusInstance()
	{
		return instance;
	}

	// 设计成在第一次需要分发时才启动
	public synchronized void start()
	{
		// Runs under the lock, so two callers racing to start still launch only one worker.
		if (started)
		{
			return;
		}
		registry.startWorker();
		started = true;
	}

	public void stop()
	{
		// started stays true after stop, so a later publish does not call start again.
		registry.stopWorker();
	}

	@Override
	public void subscribe(Subscriber receiver, String topic)
	{
		registry.subscribe(receiver, topic);
	}

	@Override
	public void unsubscribe(Subscriber receiver, String topic)
	{
		registry.unsubscribe(receiver, topic);
	}

	@Override
	public void unsubscribeAll(Subscriber receiver)
	{
		registry.removeListener(receiver);
	}

	@Override
	public void publish(Message2 evt)
	{
		// Unlocked read of the flag; start checks it again under the lock.
		if (!started)
		{
			start();
		}
		registry.enqueue(evt);
	}
}
