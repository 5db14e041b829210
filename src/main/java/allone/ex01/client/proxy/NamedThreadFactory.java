/*
 * Wraps the JDK default thread factory and prefixes each new thread's name, so prefix Q turns
 * pool-1-thread-1 into Q-pool-1-thread-1; other thread settings come from the default factory.
 */
package allone.ex01.client.proxy;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 具有线程名称的线程工厂
 */
public class NamedThreadFactory implements  ThreadFactory {
        final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
        private final String namePrefix;

        public NamedThreadFactory(String namePrefix) {
            this.namePrefix = namePrefix;
        }

        public Thread newThread(Runnable r) {
            Thread thread = defaultFactory.newThread(r);
            thread.setName(namePrefix + "-" + thread.getName());
            return thread;
        }
    }
