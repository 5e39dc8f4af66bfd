/*
 * Holds one row of a reference growth table as a Realm object: thirteen percentile doubles, plus
 * average, l, m, s and sd doubles, described by type, gender, months and country. The int
 * constants name positions in the array that getPercentiles returns and that setPercentiles reads,
 * so callers can index by constant instead of by field. Every public accessor delegates to a
 * realmGet$/realmSet$ pair, which holds plain fields here and which Realm's proxy can override for
 * a managed object. Country defaults to the device locale's country when the row is constructed.
 */
package com.briberix.www.parentingdiary.data.realm;

import io.realm.RealmObject;
import io.realm.com_briberix_www_parentingdiary_data_realm_StandardGrowthChartRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public class StandardGrowthChart extends RealmObject implements
		com_briberix_www_parentingdiary_data_realm_StandardGrowthChartRealmProxyInterface {

	public static final Index Index = new Index((DefaultConstructorMarker) null);
	/**
	 * Positions 0 to 12 follow the order used by getPercentiles and setPercentiles, from first to
	 * ninety_ninth; _percentile_size is that count, 13, the exact list size that setPercentiles
	 * accepts.
	 */
	public static final int _1st = 0;
	public static final int _3rd = 1;
	public static final int _5th = 2;
	public static final int _10th = 3;
	public static final int _15th = 4;
	public static final int _25th = 5;
	public static final int _50th = 6;
	public static final int _75th = 7;
	public static final int _85th = 8;
	public static final int _90th = 9;
	public static final int _95th = 10;
	public static final int _97th = 11;
	public static final int _99th = 12;
	public static final int _percentile_size = 13;
	/**
	 * These aliases reuse percentile positions: _average is 6, the _50th slot; _minus_1sd and _1sd
	 * are 5 and 7 (_25th and _75th); _minus_2sd and _2sd are 3 and 9 (_10th and _90th); _minus_3sd
	 * is 1 (_3rd) and _minus_2dot5sd is 2 (_5th). No positive 3 or 2.5 alias is declared.
	 */
	public static final int _average = 6;
	public static final int _minus_1sd = 5;
	public static final int _1sd = 7;
	public static final int _minus_2sd = 3;
	public static final int _2sd = 9;
	public static final int _minus_3sd = 1;
	public static final int _minus_2dot5sd = 2;
	private float years;
	private String country;
	private double first;
	private double third;
	private double fifth;
	private double tenth;
	private double fifteenth;
	private double twenty_fifth;
	private double fiftieth;
	private double seventy_fifth;
	private double eighty_fifth;
	private double ninetieth;
	private double ninety_fifth;
	private double ninety_seventh;
	private double ninety_ninth;
	private int type;
	private double months;
	private int gender;
	private double average;
	/**
	 * l, m, s and sd are stored next to the percentiles, but no method here derives a percentile
	 * from them; they change only through their own accessors.
	 */
	private double l;
	private double m;
	private double s;
	private double sd;

	/**
	 * Only country is set here, so every numeric field starts at 0 until a setter or
	 * setPercentiles writes it.
	 */
	public StandardGrowthChart() {
		super();
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).a();
		}
		// The default locale is read at construction time, so a row built after the locale changes
		// takes the new country; the check throws if getCountry returned null.
		String country = Locale.getDefault().getCountry();
		Intrinsics.checkNotNullExpressionValue(country, "getDefault().country");
		realmSet$country(country);
	}

	public final double getAverage() {
		return this.realmGet$average();
	}

	public final void setAverage(double average) {
		this.realmSet$average(average);
	}

	public final String getCountry() {
		return this.realmGet$country();
	}

	/**
	 * Rejects null with an exception before writing, which keeps country non-null the same way the
	 * constructor does.
	 */
	public final void setCountry(String country) {
		Intrinsics.checkNotNullParameter(country, "<set-?>");
		this.realmSet$country(country);
	}

	public final double getEighty_fifth() {
		return this.realmGet$eighty_fifth();
	}

	public final void setEighty_fifth(double eighty_fifth) {
		this.realmSet$eighty_fifth(eighty_fifth);
	}

	public final double getFifteenth() {
		return this.realmGet$fifteenth();
	}

	public final void setFifteenth(double fifteenth) {
		this.realmSet$fifteenth(fifteenth);
	}

	public final double getFifth() {
		return this.realmGet$fifth();
	}

	public final void setFifth(double fifth) {
		this.realmSet$fifth(fifth);
	}

	public final double getFiftieth() {
		return this.realmGet$fiftieth();
	}

	public final void setFiftieth(double fiftieth) {
		this.realmSet$fiftieth(fiftieth);
	}

	public final double getFirst() {
		return this.realmGet$first();
	}

	public final void setFirst(double first) {
		this.realmSet$first(first);
	}

	public final int getGender() {
		return this.realmGet$gender();
	}

	public final void setGender(int gender) {
		this.realmSet$gender(gender);
	}

	public final double getL() {
		return this.realmGet$l();
	}

	public final void setL(double l) {
		this.realmSet$l(l);
	}

	public final double getM() {
		return this.realmGet$m();
	}

	public final void setM(double m) {
		this.realmSet$m(m);
	}

	public final double getMonths() {
		return this.realmGet$months();
	}

	public final void setMonths(double months) {
		this.realmSet$months(months);
	}

	public final double getNinetieth() {
		return this.realmGet$ninetieth();
	}

	public final void setNinetieth(double ninetieth) {
		this.realmSet$ninetieth(ninetieth);
	}

	public final double getNinety_fifth() {
		return this.realmGet$ninety_fifth();
	}

	public final void setNinety_fifth(double ninety_fifth) {
		this.realmSet$ninety_fifth(ninety_fifth);
	}

	public final double getNinety_ninth() {
		return this.realmGet$ninety_ninth();
	}

	public final void setNinety_ninth(double ninety_ninth) {
		this.realmSet$ninety_ninth(ninety_ninth);
	}

	public final double getNinety_seventh() {
		return this.realmGet$ninety_seventh();
	}

	public final void setNinety_seventh(double ninety_seventh) {
		this.realmSet$ninety_seventh(ninety_seventh);
	}

	/**
	 * Builds a new 13-element array on every call, in the order first, third, fifth, tenth,
	 * fifteenth, twenty_fifth, fiftieth, seventy_fifth, eighty_fifth, ninetieth, ninety_fifth,
	 * ninety_seventh, ninety_ninth. For example, element _50th (6) is fiftieth. Writing into the
	 * returned array leaves the stored values unchanged.
	 */
	public final double[] getPercentiles() {
		return new double[]{this.realmGet$first(), this.realmGet$third(), this.realmGet$fifth(), this.realmGet$tenth(), this.realmGet$fifteenth(), this.realmGet$twenty_fifth(), this.realmGet$fiftieth(), this.realmGet$seventy_fifth(), this.realmGet$eighty_fifth(), this.realmGet$ninetieth(), this.realmGet$ninety_fifth(), this.realmGet$ninety_seventh(), this.realmGet$ninety_ninth()};
	}

	/**
	 * Returns false and writes nothing unless the list has exactly 13 entries, the same count as
	 * _percentile_size. Otherwise it copies entry i into the field at position i of
	 * getPercentiles, so a getPercentiles result passed back as a list restores the same values. A
	 * null entry throws when unboxed, and any fields before it have already been updated.
	 */
	public final boolean setPercentiles(List<Double> percentiles) {
		Intrinsics.checkNotNullParameter(percentiles, "percentiles");
		if (percentiles.size() != 13) {
			return false;
		} else {
			this.realmSet$first(((Number)percentiles.get(0)).doubleValue());
			this.realmSet$third(((Number)percentiles.get(1)).doubleValue());
			this.realmSet$fifth(((Number)percentiles.get(2)).doubleValue());
			this.realmSet$tenth(((Number)percentiles.get(3)).doubleValue());
			this.realmSet$fifteenth(((Number)percentiles.get(4)).doubleValue());
			this.realmSet$twenty_fifth(((Number)percentiles.get(5)).doubleValue());
			this.realmSet$fiftieth(((Number)percentiles.get(6)).doubleValue());
			this.realmSet$seventy_fifth(((Number)percentiles.get(7)).doubleValue());
			this.realmSet$eighty_fifth(((Number)percentiles.get(8)).doubleValue());
			this.realmSet$ninetieth(((Number)percentiles.get(9)).doubleValue());
			this.realmSet$ninety_fifth(((Number)percentiles.get(10)).doubleValue());
			this.realmSet$ninety_seventh(((Number)percentiles.get(11)).doubleValue());
			this.realmSet$ninety_ninth(((Number)percentiles.get(12)).doubleValue());
			return true;
		}
	}

	public final double getS() {
		return this.realmGet$s();
	}

	public final void setS(double s) {
		this.realmSet$s(s);
	}

	public final double getSd() {
		return this.realmGet$sd();
	}

	public final void setSd(double sd) {
		this.realmSet$sd(sd);
	}

	public final double getSeventy_fifth() {
		return this.realmGet$seventy_fifth();
	}

	public final void setSeventy_fifth(double seventy_fifth) {
		this.realmSet$seventy_fifth(seventy_fifth);
	}

	public final double getTenth() {
		return this.realmGet$tenth();
	}

	public final void setTenth(double tenth) {
		this.realmSet$tenth(tenth);
	}

	public final double getThird() {
		return this.realmGet$third();
	}

	public final void setThird(double third) {
		this.realmSet$third(third);
	}

	public final double getTwenty_fifth() {
		return this.realmGet$twenty_fifth();
	}

	public final void setTwenty_fifth(double twenty_fifth) {
		this.realmSet$twenty_fifth(twenty_fifth);
	}

	public final int getType() {
		return this.realmGet$type();
	}

	public final void setType(int type) {
		this.realmSet$type(type);
	}

	/**
	 * Computed from months on every call: 18 months gives 18 / 12 = 1.5. The division is done in
	 * double because months is a double, and the result is then narrowed to float.
	 */
	public final float getYears() {
		return (float) (this.realmGet$months() / 12.0f);
	}

	public final void setYears(float years) {
		this.years = years;
	}

	/**
	 * These realmGet$ and realmSet$ methods keep values in plain fields for an unmanaged row. The
	 * public accessors reach the fields only through them, so an overriding proxy sees every read
	 * and write.
	 */
	public double realmGet$average() {
		return this.average;
	}

	public String realmGet$country() {
		return this.country;
	}

	public double realmGet$eighty_fifth() {
		return this.eighty_fifth;
	}

	public double realmGet$fifteenth() {
		return this.fifteenth;
	}

	public double realmGet$fifth() {
		return this.fifth;
	}

	public double realmGet$fiftieth() {
		return this.fiftieth;
	}

	public double realmGet$first() {
		return this.first;
	}

	public int realmGet$gender() {
		return this.gender;
	}

	public double realmGet$l() {
		return this.l;
	}

	public double realmGet$m() {
		return this.m;
	}

	public double realmGet$months() {
		return this.months;
	}

	public double realmGet$ninetieth() {
		return this.ninetieth;
	}

	public double realmGet$ninety_fifth() {
		return this.ninety_fifth;
	}

	public double realmGet$ninety_ninth() {
		return this.ninety_ninth;
	}

	public double realmGet$ninety_seventh() {
		return this.ninety_seventh;
	}

	public double realmGet$s() {
		return this.s;
	}

	public double realmGet$sd() {
		return this.sd;
	}

	public double realmGet$seventy_fifth() {
		return this.seventy_fifth;
	}

	public double realmGet$tenth() {
		return this.tenth;
	}

	public double realmGet$third() {
		return this.third;
	}

	public double realmGet$twenty_fifth() {
		return this.twenty_fifth;
	}

	public int realmGet$type() {
		return this.type;
	}

	public void realmSet$average(double average) {
		this.average = average;
	}

	/**
	 * Unlike setCountry, this accepts null without a check.
	 */
	public void realmSet$country(String country) {
		this.country = country;
	}

	public void realmSet$eighty_fifth(double eighty_fifth) {
		this.eighty_fifth = eighty_fifth;
	}

	public void realmSet$fifteenth(double fifteenth) {
		this.fifteenth = fifteenth;
	}

	public void realmSet$fifth(double fifth) {
		this.fifth = fifth;
	}

	public void realmSet$fiftieth(double fiftieth) {
		this.fiftieth = fiftieth;
	}

	public void realmSet$first(double first) {
		this.first = first;
	}

	public void realmSet$gender(int gender) {
		this.gender = gender;
	}

	public void realmSet$l(double l) {
		this.l = l;
	}

	public void realmSet$m(double m) {
		this.m = m;
	}

	public void realmSet$months(double months) {
		this.months = months;
	}

	public void realmSet$ninetieth(double ninetieth) {
		this.ninetieth = ninetieth;
	}

	public void realmSet$ninety_fifth(double ninety_fifth) {
		this.ninety_fifth = ninety_fifth;
	}

	public void realmSet$ninety_ninth(double ninety_ninth) {
		this.ninety_ninth = ninety_ninth;
	}

	public void realmSet$ninety_seventh(double ninety_seventh) {
		this.ninety_seventh = ninety_seventh;
	}

	public void realmSet$s(double s) {
		this.s = s;
	}

	public void realmSet$sd(double sd) {
		this.sd = sd;
	}

	public void realmSet$seventy_fifth(double seventy_fifth) {
		this.seventy_fifth = seventy_fifth;
	}

	public void realmSet$tenth(double tenth) {
		this.tenth = tenth;
	}

	public void realmSet$third(double third) {
		this.third = third;
	}

	public void realmSet$twenty_fifth(double twenty_fifth) {
		this.twenty_fifth = twenty_fifth;
	}

	public void realmSet$type(int type) {
		this.type = type;
	}

	public static void getYears$annotations() {
	}


	/**
	 * Declares no fields or methods. Because its no-arg constructor is private, the static Index
	 * field, created through the marker constructor, is the only instance.
	 */
	public static final class Index {
		private Index() {
		}

		public Index(DefaultConstructorMarker marker) {
			this();
		}
	}

}
