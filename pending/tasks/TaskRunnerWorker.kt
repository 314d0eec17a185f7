/*
 * Drains a TaskQueue on the current thread. It claims a task under the queue's lock, runs it,
 * reports the result back to the queue, and claims the next task in that same locked step,
 * stopping when the queue returns null. While each task runs, the thread carries the task's name,
 * and the old name is restored on both normal exit and failure. Every read or write of queue
 * state, including the running count, happens inside synchronized(queue).
 */
package tasks

import java.util.logging.Level

class TaskRunnerWorker(val queue: TaskQueue) : Runnable {
        override fun run() {
            // The running count is raised in the same locked block that takes the first task; if
            // no task is ready, the worker returns at once.
            var task = synchronized(queue) {
                queue.running++
                queue.nextTask()
            } ?: return

            val currentThread = Thread.currentThread()
            val oldName = currentThread.name

            try {
                // Runs tasks on this thread until the queue has none ready.
                while (true) {
                    currentThread.name = task.name

                    val logger = queue.logger
                    val group = task.group!!
                    val loggingEnabled = logger.isLoggable(Level.FINE)
                    // Timing is taken only when FINE logging is on; otherwise startNanos stays -1
                    // and is never read.
                    var startNanos = -1L
                    if (loggingEnabled) {
                        startNanos = System.nanoTime()
                        TaskLogger.log(logger, task, group, "starting")
                    }

                    // execute() returns the delay in nanoseconds that is later passed to finish; a
                    // throw is logged here and rethrown to the outer handler.
                    val delayNanos = try {
                        task.execute()
                    } catch (e: Throwable) {
                        if (loggingEnabled) {
                            TaskLogger.log(logger, task, group,
                                "failed a run in " + TaskLogger.format(System.nanoTime() - startNanos))
                        }
                        throw e
                    }
                    if (loggingEnabled) {
                        TaskLogger.log(logger, task, group,
                            "finished run in " + TaskLogger.format(System.nanoTime() - startNanos))
                    }

                    // Finishing this task and taking the next one happen under one lock, so no
                    // other thread holding the queue lock can act between the two calls.
                    val nextTask = synchronized(queue) {
                        TaskQueue.finish(queue, task, delayNanos, true)
                        queue.nextTask()
                    }
                    if (nextTask == null) {
                        currentThread.name = oldName
                        return
                    }
                    task = nextTask
                }
            } catch (e: Throwable) {
                // A failed run is reported to the queue before the error is rethrown.
                try {
                    synchronized(queue) {
                        // The failed task is reported with a delay of -1L and false, in place of
                        // the delay execute() would have returned.
                        TaskQueue.finish(queue, task, -1L, false)
                    }
                    throw e
                } finally {
                    currentThread.name = oldName
                }
            }
        }
    }
