/*
 * Stores a start Date and an optional end Date as a Realm object. The constructor and setStart
 * throw on a null start, while end and setEnd accept null. Every constructor chains into
 * TimeInterval(Date, Date).
 */
package com.briberix.www.parentingdiary.data.realm;

import io.realm.RealmObject;
import io.realm.com_briberix_www_parentingdiary_data_realm_TimeIntervalRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public class TimeInterval extends RealmObject implements com_briberix_www_parentingdiary_data_realm_TimeIntervalRealmProxyInterface {

	private Date start;
	private Date end;

	public final Date getEnd() {
		return this.realmGet$end();
	}

	public final void setEnd(Date end) {
		this.realmSet$end(end);
	}

	public final Date getStart() {
		return this.realmGet$start();
	}

	public final void setStart(Date start) {
		Intrinsics.checkNotNullParameter(start, "<set-?>");
		this.realmSet$start(start);
	}

	public TimeInterval(Date start, Date end) {
		super();
		Intrinsics.checkNotNullParameter(start, "start");
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).a();
		}
		this.realmSet$start(start);
		this.realmSet$end(end);
	}

	public Date realmGet$end() {
		return this.end;
	}

	public Date realmGet$start() {
		return this.start;
	}

	public void realmSet$end(Date end) {
		this.end = end;
	}

	public void realmSet$start(Date start) {
		this.start = start;
	}

	/**
	 * Bit 0 of mask replaces start with new Date(), the construction time, and bit 1 replaces end
	 * with null. TimeInterval() passes 3, which gives an interval that starts now and has no end.
	 */
	public TimeInterval(Date start, Date end, int mask, DefaultConstructorMarker marker) {
		this((mask & 1) != 0 ? new Date() : start, (mask & 2) != 0 ? (Date) null : end);
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).a();
		}
	}

	public TimeInterval() {
		this((Date)null, (Date)null, 3, (DefaultConstructorMarker)null);
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).a();
		}
	}
}
