/*
 * Declares paired accessors for a record's fields: two boolean flags, a memo, integer status and
 * amount, start, end and pause dates, a uid, a timestamp and a path, plus two lists. Each field is
 * read through realmGet$ and written through realmSet$.
 */
package io.realm;

import com.briberix.www.parentingdiary.data.cache.mapEntry.___BooleanValue;

import java.util.Date;

public interface w1_2
{
	boolean realmGet$isBreastPumping();
	void realmSet$isBreastPumping(boolean value);
	
	boolean realmGet$isFeeding();
	void realmSet$isFeeding(boolean value);
	
	String realmGet$memo();
	void realmSet$memo(String value);
	
	int realmGet$status();
	void realmSet$status(int value);
	
	int realmGet$amount();
	void realmSet$amount(int value);
	
	RealmList<___BooleanValue> realmGet$accountIndexes();
	void realmSet$accountIndexes(RealmList<___BooleanValue> value);
	
	Date realmGet$startTime();
	void realmSet$startTime(Date value);
	
	Date realmGet$endTime();
	void realmSet$endTime(Date value);
	
	Date realmGet$pauseTime();
	void realmSet$pauseTime(Date value);
	
	/**
	 * Pause times here are Long values, while pauseTime holds a single Date.
	 */
	RealmList<Long> realmGet$allPauseTimes();
	void realmSet$allPauseTimes(RealmList<Long> value);
	
	String realmGet$uid();
	void realmSet$uid(String value);
	
	Date realmGet$timestamp();
	void realmSet$timestamp(Date value);
	
	String realmGet$path();
	void realmSet$path(String value);
}
