/*
 * Runs a background thread that checks a teleport request once a second, calling delete(true) on
 * it after 60 countdown steps or when either player goes offline, and stopping quietly once the
 * request leaves the shared list.
 */
package com.tellevik.vessentials.teleport;

public class TeleportRequestCooldown implements Runnable {
	
	private Thread thread;
	private TeleportRequest.Request request;
	private volatile boolean running;
	/**
	 * Decremented once per one-second sleep, so expiry comes after roughly 60 seconds.
	 */
	private int countdown = 60;
	
	public TeleportRequestCooldown(TeleportRequest.Request request) {
		this.request = request;
		// start() may be called only once, because a Thread cannot be restarted.
		thread = new Thread(this);
	}
	
	public void start() {
		running = true;
		if(running) thread.start();
	}

	public void stop(){
		running = false;
	}

	@Override
	public void run() {
		while(running) {
			if(!request.getReciever().isOnline() || !request.getRequester().isOnline()) {
				request.delete(true);
				stop();
			}else if(!TeleportRequest.getRequests().contains(request)) {
				stop();
			}else if(countdown == 0) {
				request.delete(true);
				stop();
			}else {
				countdown--;
			}
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	
}
