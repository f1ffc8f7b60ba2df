// Stand-in for the game's server: only the tasks handed to its main thread, which run on its next
// tick.
package net.minecraft.server;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class MinecraftServer {
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<Runnable>();

	/** Schedules a task for the main thread. */
	public void func_152344_a(Runnable task) {
		tasks.add(task);
	}

	/** One tick of the main thread: runs the scheduled tasks. */
	public void tick() {
		for (Runnable task; (task = tasks.poll()) != null; )
			task.run();
	}
}
