/*
 * Runs delayed callbacks on one background thread. addTask stores a task with its due time in a
 * map shared by every Worker. run polls that map about once a second, calls onCall on due tasks
 * and onCancel on cancelled ones, and removes each handled task. While the map is empty, the
 * thread waits on itself until addTask notifies it. start must be called only once, because a Java
 * Thread cannot be started twice.
 */
package com.tellevik.vessentials.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import lombok.Getter;

public class Worker implements Runnable{
	private Thread thread = new Thread(this);
	private boolean running;
	private static Map<Task,Long> queue;
	
	public UUID addTask(long delay, TaskMethod method){
		boolean wasEmpty = queue.isEmpty();
		
		UUID taskId = UUID.randomUUID();
		// The delay is in seconds. For example, a delay of 5 added at time T gives a due time of T
		// + 5000 ms.
		queue.put(new Task(taskId, method), System.currentTimeMillis() + (delay*1000L)); //delay*1000L - seconds to millis
		
		// Only the change from empty to non-empty needs a wake-up, because the thread waits only
		// while the map is empty.
		if(wasEmpty){
			synchronized(thread){
				thread.notify();
			}
		}
		
		return taskId;
	}
	
	public void removeTask(UUID taskId){
		new HashMap<>(queue).forEach((key,value) ->{
			if(key.getId().equals(taskId)){
				queue.remove(key);
			}
		});
	}
	
	public void removeTask(UUID taskId, boolean onCancel){
		new HashMap<>(queue).forEach((key,value) ->{
			if(key.getId().equals(taskId)){
				if(onCancel){
					key.getMethod().onCancel();
				}
				queue.remove(key);
			}
		});
	}
	
	public Worker() {
		if(queue == null) queue = new ConcurrentHashMap<>();
	}
	
	public void start(){
		this.running = true;
		
		if(running){
			thread.start();
		}
	}
	
	public boolean isRunning(){
		return running;
	}
	
	public void stop(){
		running = false;
		thread.interrupt();
	}
	
	@Override 
	public void run(){
		while(running){
			// Iterating a copy lets entries be removed from the shared map during the pass.
			new HashMap<>(queue).forEach((task, time) ->{
				// The cancelled check comes first, so a task that is both cancelled and due gets
				// onCancel, never onCall.
				if(task.getMethod().cancelled()){
					task.getMethod().onCancel();
					queue.remove(task);
					return;
				}
				
				if(time <= System.currentTimeMillis()){
					task.getMethod().onCall();
					queue.remove(task);
				}
			});
			
			// sleep until a task is added to the empty queue
			synchronized(thread){
				while(queue.isEmpty() && running){
					try {
						thread.wait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
			
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	
	private class Task{
		@Getter
		private UUID id;
		
		@Getter
		private TaskMethod method;
		
		public Task(UUID id, TaskMethod method) {
			this.id = id;
			this.method = method;
		}
	}
}
