/*
 * Declares getter and setter pairs, each sharing one type: uid, name, picture, thumbnail and path
 * as strings, index and gender as ints, and birthday and timestamp as dates, with the birthday
 * offset held apart from the birthday as a separate int.
 */
package io.realm;

import java.util.Date;

/**
 * Accessor contract for a model with uid, index, name, birthday, gender, picture, thumbnail,
 * timestamp and path fields. Each getter is paired with a setter of the same type.
 */
public interface com_briberix_www_parentingdiary_data_cache____AccountRealmProxyInterface
{
	String realmGet$uid();
	void realmSet$uid(String  value);
	
	int realmGet$index();
	void realmSet$index(int  value);
	
	String realmGet$name();
	void realmSet$name(String  value);
	
	Date realmGet$birthday();
	void realmSet$birthday(Date  value);
	
	int realmGet$birthdayOffset();
	void realmSet$birthdayOffset(int  value);
	
	int realmGet$gender();
	void realmSet$gender(int  value);
	
	String realmGet$picture();
	void realmSet$picture(String  value);
	
	String realmGet$thumbnail();
	void realmSet$thumbnail(String  value);
	
	Date realmGet$timestamp();
	void realmSet$timestamp(Date  value);
	
	String realmGet$path();
	void realmSet$path(String  value);
}
