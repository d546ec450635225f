/*
 * Stand-in for xUtils' task queue, which no registry serves: an unbounded blocking queue in
 * arrival order, since no task here carries a priority.
 */
package com.lidroid.xutils.task;

import java.util.concurrent.LinkedBlockingQueue;

public class PriorityObjectBlockingQueue<E> extends LinkedBlockingQueue<E> {
}
