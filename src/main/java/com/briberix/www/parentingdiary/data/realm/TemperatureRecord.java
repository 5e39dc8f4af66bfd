/*
 * Stores one temperature reading as a Realm object: a date, a double value, an int remedy code and
 * a memo, with the Account taken from the first entry of the account list. The remedy codes 0 to 3
 * are private static constants assigned in the static block, reachable only through the getters of
 * the nested Antipyretics singleton. The constructors chain into the four-argument one, which
 * rejects a null date or memo.
 */
package com.briberix.www.parentingdiary.data.realm;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.com_briberix_www_parentingdiary_data_realm_TemperatureRecordRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public class TemperatureRecord extends RealmObject implements
		com_briberix_www_parentingdiary_data_realm_TemperatureRecordRealmProxyInterface {

	public static final Antipyretics Antipyretics = new Antipyretics((DefaultConstructorMarker) null);
	/**
	 * These are assigned in the static block further down. NONE (0) is also the remedy that the
	 * mask constructor substitutes.
	 */
	private static final int NONE;
	private static final int ACETAMINOPHEN;
	private static final int IBUPROFEN;
	private static final int DEXIBUPROPENE;
	private Date date;
	private double value;
	/**
	 * The setter and constructors store any int here; nothing in the class limits it to the codes
	 * 0 to 3.
	 */
	private int feverRemedyType;
	private String memo;
	private RealmResults<Account> account;


	/**
	 * Returns null when the list is null or has no entries; otherwise it returns the first entry
	 * directly, without the extra SelteRex step that Stature and Weight take.
	 */
	public final Account getAccount() {
		return this.realmGet$account() != null && !this.realmGet$account().isEmpty()
				? (Account) this.realmGet$account().first() : (Account) null;
	}

	public final Date getDate() {
		return this.realmGet$date();
	}

	public final void setDate(Date date) {
		Intrinsics.checkNotNullParameter(date, "<set-?>");
		this.realmSet$date(date);
	}

	public final int getFeverRemedyType() {
		return this.realmGet$feverRemedyType();
	}

	public final void setFeverRemedyType(int feverRemedyType) {
		this.realmSet$feverRemedyType(feverRemedyType);
	}

	public final String getMemo() {
		return this.realmGet$memo();
	}

	public final void setMemo(String memo) {
		Intrinsics.checkNotNullParameter(memo, "<set-?>");
		this.realmSet$memo(memo);
	}

	public final double getValue() {
		return this.realmGet$value();
	}

	public final void setValue(double value) {
		this.realmSet$value(value);
	}

	public TemperatureRecord(Date date, double value, int feverRemedyType, String memo) {
		super();
		Intrinsics.checkNotNullParameter(date, "date");
		Intrinsics.checkNotNullParameter(memo, "memo");
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).a();
		}
		this.realmSet$date(date);
		this.realmSet$value(value);
		this.realmSet$feverRemedyType(feverRemedyType);
		this.realmSet$memo(memo);
	}

	@Override
	public RealmResults<Account> realmGet$account() {
		return account;
	}

	@Override
	public Date realmGet$date() {
		return date;
	}

	@Override
	public int realmGet$feverRemedyType() {
		return feverRemedyType;
	}

	@Override
	public String realmGet$memo() {
		return memo;
	}

	@Override
	public double realmGet$value() {
		return value;
	}

	@Override
	public void realmSet$account(RealmResults<Account> account) {
		this.account = account;
	}

	@Override
	public void realmSet$date(Date date) {
		this.date = date;
	}

	@Override
	public void realmSet$feverRemedyType(int feverRemedyType) {
		this.feverRemedyType = feverRemedyType;
	}

	@Override
	public void realmSet$memo(String memo) {
		this.memo = memo;
	}

	@Override
	public void realmSet$value(double value) {
		this.value = value;
	}

	/**
	 * Exposes the private remedy codes NONE 0, ACETAMINOPHEN 1, IBUPROFEN 2 and DEXIBUPROPENE 3.
	 * The static Antipyretics field is its only instance, because the no-arg constructor is
	 * private.
	 */
	public static final class Antipyretics {
		public final int getNONE() {
			return TemperatureRecord.NONE;
		}

		public final int getACETAMINOPHEN() {
			return TemperatureRecord.ACETAMINOPHEN;
		}

		public final int getIBUPROFEN() {
			return TemperatureRecord.IBUPROFEN;
		}

		public final int getDEXIBUPROPENE() {
			return TemperatureRecord.DEXIBUPROPENE;
		}

		private Antipyretics() {
		}

		public Antipyretics(DefaultConstructorMarker marker) {
			this();
		}
	}

	static {
		NONE = 0;
		ACETAMINOPHEN = 1;
		IBUPROFEN = 2;
		DEXIBUPROPENE = 3;
	}

	/**
	 * Mask bits 1, 2, 4 and 8 replace date with new Date() (the construction time), value with
	 * 0.0, feverRemedyType with NONE and memo with "". A clear bit passes that argument through
	 * unchanged.
	 */
	public TemperatureRecord(Date date, double value, int feverRemedyType, String memo, int mask,
							 DefaultConstructorMarker marker) {
		this((mask & 1) != 0 ? new Date() : date, (mask & 2) != 0 ? 0.0 : value, (mask & 4) != 0 ? NONE : feverRemedyType, (mask & 8) != 0 ? "" : memo);
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).a();
		}
	}

	/**
	 * Mask 15 sets all four bits, so the null date and memo passed here are replaced before the
	 * null checks. The result is dated now, with value 0.0, remedy NONE and memo "".
	 */
	public TemperatureRecord() {
		this(null, 0.0, 0, null, 15, null);
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).a();
		}
	}
}
