/*
 * Abstract listener fixed to one event type given at construction.
 */
package com.samsung.phoebus.event;

public abstract class EventListener {
	int eventType = 0;
	public abstract boolean onEventReceive(int eventType);
	
	public EventListener(int eventType){
		this.eventType = eventType;
	}
}
