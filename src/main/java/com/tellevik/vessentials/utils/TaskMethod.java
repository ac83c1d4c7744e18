/*
 * Callback contract: onCall runs the task; by default it is never cancelled and onCancel does
 * nothing.
 */
package com.tellevik.vessentials.utils;

public interface TaskMethod {
	public void onCall();
	
	default boolean cancelled(){
		return false;
	}
	
	default void onCancel(){
		
	}
}
