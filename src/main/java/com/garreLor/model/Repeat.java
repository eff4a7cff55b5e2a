package com.garreLor.model;

/**
 * Repeat unit of an apple. Stored in the database and on Apple as getRepeatAsInteger, 0 (MINUTE)
 * to 5 (YEARLY) in declaration order.
 */
public enum Repeat {
	MINUTE, HOUR, DAILY, WEEKLY, MONTHLY, YEARLY;

	public int getRepeatAsInteger() {
		return ordinal();
	}
}
