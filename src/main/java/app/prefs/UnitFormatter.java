/*
 * Converts stored metric measurements into the unit the user picked for each measurement kind,
 * turns them into localized display strings and labels, and converts entered values back to
 * metric. Each unit choice is an enum constant name kept under its own key in one private
 * SharedPreferences file, and every getter falls back to a metric default when the stored value
 * can't be read. Growth measurements are chosen by a tab index (0 stature, 1 weight, 2 head
 * circumference, 3 BMI, 4 growth rate, 5 chest circumference). Values go out through toUnitValues
 * or convertForUnit and come back through toMetricValue. Nothing is cached, so each call re-reads
 * the preferences and a changed unit takes effect at once.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.briberix.www.parentingdiary.R;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.math.MathKt;
import app.locale.UnitHolder;
import app.locale.UnitHolder.HeightUnit;
import app.locale.UnitHolder.LengthUnit;
import app.locale.UnitHolder.ShortLengthUnit;
import app.locale.UnitHolder.SmallVolumeUnit;
import app.locale.UnitHolder.TemperatureUnit;
import app.locale.UnitHolder.VolumeUnit;
import app.locale.UnitHolder.WeightUnit;
import org.jetbrains.annotations.NotNull;
import app.util2.MiscUtilsKt;

/**
 * Stateless holder of static helpers; every text result comes from string resources of the current
 * application.
 */
public final class UnitFormatter {
  // below are common functions
  public static double inchesToCm(double cm) {
    // Multiplies by 2.54 in BigDecimal arithmetic, so 10 inches gives 25.4 cm.
    return new BigDecimal(cm).multiply(new BigDecimal(2.54)).doubleValue();
  }

  public static double cmToInches(double cm) {
    // The scale of 16 with half-up rounding is needed because BigDecimal.divide without a scale
    // throws ArithmeticException when the quotient has no finite decimal expansion; 25.4 cm comes
    // back as about 10 inches.
    return new BigDecimal(cm).divide(new BigDecimal(2.54), 16, BigDecimal.ROUND_HALF_UP)
        .doubleValue();
  }

  // below are functions for BODY_TEMPERATURE

  @NotNull
  public static SharedPreferences getUnitPreferences() {
    // Single preference file read by all unit getters below; the keys are BODY_TEMPERATURE,
    // STATURE, WEIGHT, HEAD_CIRCUMFERENCE, CHEST_CIRCUMFERENCE, FEEDING_AND_BREAST_PUMPING_AMOUNT
    // and BABY_FOODS_AMOUNT.
    return MiscUtilsKt.getCurrentApplication()
        .getSharedPreferences("com.briberix.www.parentingdiary.UnitPref", Context.MODE_PRIVATE);
  }

  /**
   * Input is in Celsius; Fahrenheit is C * 9 / 5 + 32, so 37 becomes about 98.6, with the division
   * given a scale for the same reason as in cmToInches.
   */
  public static double toDisplayTemperature(UnitHolder holder, double v) {
    switch (getBodyTemperatureUnit(holder)) {
      case Celsius:
        return v;
      case Fahrenheit:
        return new BigDecimal(v)
            .multiply(new BigDecimal(9))
            .divide(new BigDecimal(5), 16, BigDecimal.ROUND_HALF_UP)
            .add(new BigDecimal(32))
            .doubleValue();
    }
    // Reached only for a unit constant without a case, which gets the value unchanged.
    return v;
  }

  @NotNull
  public static String formatBodyTemperature(UnitHolder holder, double v) {
    // The value is converted before the format is chosen, so the number and the unit symbol in the
    // result both follow the stored unit.
    double unitValue = toDisplayTemperature(holder, v);
    switch (getBodyTemperatureUnit(holder)) {
      case Celsius:
        return MiscUtilsKt.getCurrentApplication().getString(R.string.format_float_celsius,
            unitValue);
      case Fahrenheit:
        return MiscUtilsKt.getCurrentApplication().getString(R.string.format_float_fahrenheit,
            unitValue);
    }
    // Empty string for a unit constant without a case.
    return "";
  }

  @NotNull
  public static String getBodyTemperatureLabel(UnitHolder holder) {
    // Wraps the localized unit name in the shared body temperature label format.
    switch (getBodyTemperatureUnit(holder)) {
      case Celsius:
        return MiscUtilsKt.getCurrentApplication().getString(R.string.format_body_temperature_with_unit,
            MiscUtilsKt.getCurrentApplication().getString(R.string.celsius));
      case Fahrenheit:
        return MiscUtilsKt.getCurrentApplication().getString(R.string.format_body_temperature_with_unit,
            MiscUtilsKt.getCurrentApplication().getString(R.string.fahrenheit));
    }
    return "";
  }

  /**
   * Defaults to Celsius when the key is absent or the stored name can't be parsed.
   */
  public static TemperatureUnit getBodyTemperatureUnit(UnitHolder holder) {
    TemperatureUnit unit;
    try {
      String name =
          getUnitPreferences()
              .getString("BODY_TEMPERATURE", TemperatureUnit.Celsius.name());
      // The assert only runs when assertions are enabled; a null name would make valueOf throw
      // NullPointerException, which the catch below also turns into Celsius.
      assert name != null;
      unit = TemperatureUnit.valueOf(name);
    } catch (Exception e) {
      // Catches IllegalArgumentException from an unknown name and ClassCastException from a
      // non-string value under the key.
      unit = TemperatureUnit.Celsius;
    }
    return unit;
  }

  @NotNull
  public static String formatDecimal(UnitHolder holder, double v) {
    // Rounds to one decimal before formatting, so 36.66 becomes 366.6, then 367, then 36.7, and
    // 37.0 prints as "37" because zero fraction digits are allowed; Kotlin roundToInt throws for
    // NaN and clamps values beyond the Int range.
    NumberFormat numberFormatter = NumberFormat.getNumberInstance();
    numberFormatter.setMinimumFractionDigits(0);
    numberFormatter.setMaximumFractionDigits(1);
    return numberFormatter.format(MathKt.roundToInt(v * 10) / 10.0);
  }

  // below are functions for STATURE, WEIGHT, HEAD_CIRCUMFERENCE, CHEST_CIRCUMFERENCE

  public static String formatMeasurement(UnitHolder holder, int selectedTab, double value) {
    // Takes a metric value, splits or converts it with toUnitValues, then rounds each number for
    // display.
    List<Double> values = UnitFormatter.toUnitValues(holder, selectedTab, value);
    switch (selectedTab) {
      case 0:
        switch (UnitFormatter.getStatureUnit(holder)) {
          case Cm:
            return MiscUtilsKt.getCurrentApplication().getString(
                R.string.format_float_cm, MathKt.roundToInt(values.get(0) * 100) / 100.0);
          case FtIn:
            // For 100 cm, toUnitValues gives 39.37 inches split as [3.0, 3.370…], shown as 3 feet
            // and 3.37 inches.
            return MiscUtilsKt.getCurrentApplication().getString(
                R.string.format_feet_float_inches, (int) values.get(0).doubleValue(),
                MathKt.roundToInt(values.get(1) * 100) / 100.0);
        }
      case 1:
        switch (UnitFormatter.getWeightUnit(holder)) {
          case Kg:
            return MiscUtilsKt.getCurrentApplication().getString(
                R.string.format_float_kg, MathKt.roundToInt(values.get(0) * 1000) / 1000.0);
          case LbOz:
            return MiscUtilsKt.getCurrentApplication().getString(
                R.string.format_lbs_float_oz, (int) values.get(0).doubleValue(),
                MathKt.roundToInt(values.get(1) * 100) / 100.0);
        }
      case 2:
        switch (UnitFormatter.getHeadCircumferenceUnit(holder)) {
          case Cm:
            return MiscUtilsKt.getCurrentApplication().getString(
                R.string.format_float_cm, MathKt.roundToInt(values.get(0) * 100) / 100.0);
          case Inches:
            return MiscUtilsKt.getCurrentApplication().getString(
                R.string.format_float_inches, MathKt.roundToInt(values.get(0) * 100) / 100.0);
        }
      case 3:
        // BMI has no unit choice, so the single value from toUnitValues is the input itself.
        return MiscUtilsKt.getCurrentApplication().getString(
            R.string.format_float_bmi, MathKt.roundToInt(values.get(0) * 100) / 100.0);
      case 5:
        switch (UnitFormatter.getChestCircumferenceUnit(holder)) {
          case Cm:
            return MiscUtilsKt.getCurrentApplication().getString(
                R.string.format_float_cm, MathKt.roundToInt(values.get(0) * 100) / 100.0);
          case Inches:
            return MiscUtilsKt.getCurrentApplication().getString(
                R.string.format_float_inches, MathKt.roundToInt(values.get(0) * 100) / 100.0);
        }
    }
    // Empty string for indexes without a case, such as 4.
    return "";
  }

  // Formats a value that is already expressed in the selected unit
  public static String formatUnitValue(UnitHolder holder, int selectedTab, double unitValue) {
    // Unlike formatMeasurement, the input is already in the target unit: total inches for FtIn,
    // total ounces for LbOz; a zero remainder modulo 1 marks a whole number.
    boolean isInteger = unitValue % 1 == 0.0;
    NumberFormat numberFormatter = NumberFormat.getNumberInstance();
    numberFormatter.setMinimumFractionDigits(0);
    // Locale-aware grouping and separators, up to two decimals and no trailing zeros; weight in kg
    // raises the limit to three.
    numberFormatter.setMaximumFractionDigits(2);
    switch (selectedTab) {
      case 0: // Stature
      case 4: // Growth_Rate
      {
        switch (UnitFormatter.getStatureUnit(holder)) {
          case Cm:
            return numberFormatter.format(unitValue);
          case FtIn:
            BigDecimal[] feetAndInches =
                new BigDecimal(unitValue).divideAndRemainder(new BigDecimal(12));
            int feet = feetAndInches[0].intValue();
            // The remainder is rounded to two decimals before the whole-number check, so 3.999
            // rounds to 4.0 and takes the integer-inches format.
            double inches = MathKt.roundToInt(feetAndInches[1].doubleValue() * 100) / 100.0;
            if (inches % 1 == 0.0)
              return MiscUtilsKt.getCurrentApplication().getString(
                  R.string.format_feet_integer_inches, feet, (int) inches);
            else
              return MiscUtilsKt.getCurrentApplication().getString(
                  R.string.format_feet_float_inches, feet, inches);
        }
      }
      case 1: // Weight
      {
        switch (UnitFormatter.getWeightUnit(holder)) {
          case Kg:
            numberFormatter.setMaximumFractionDigits(3);
            return numberFormatter.format(unitValue);
          case LbOz:
            BigDecimal[] poundsAndOunces =
                new BigDecimal(unitValue).divideAndRemainder(new BigDecimal(16));
            int pounds = poundsAndOunces[0].intValue();
            double ounces = MathKt.roundToInt(poundsAndOunces[1].doubleValue() * 100) / 100.0;
            // Same rule as for inches: a whole rounded remainder uses the integer ounces format,
            // otherwise the decimal one.
            if (ounces % 1 == 0.0)
              return MiscUtilsKt.getCurrentApplication().getString(
                  R.string.format_lbs_integer_oz, pounds, (int) ounces);
            else
              return MiscUtilsKt.getCurrentApplication().getString(
                  R.string.format_lbs_float_oz, pounds, ounces);
        }
      }
      case 2: // Head_Circumference
      {
        switch (UnitFormatter.getHeadCircumferenceUnit(holder)) {
          case Cm:
            return numberFormatter.format(unitValue);
          case Inches:
            // A whole number of inches prints without decimals, such as "12", while 12.5 uses the
            // decimal inches format.
            if (isInteger)
              return MiscUtilsKt.getCurrentApplication().getString(
                  R.string.format_integer_inches, (int) unitValue);
            else
              return MiscUtilsKt.getCurrentApplication().getString(
                  R.string.format_float_inches, unitValue);
        }
      }
      case 5: // Chest_Circumference
      {
        switch (UnitFormatter.getChestCircumferenceUnit(holder)) {
          case Cm:
            return numberFormatter.format(unitValue);
          case Inches:
            if (isInteger)
              return MiscUtilsKt.getCurrentApplication().getString(
                  R.string.format_integer_inches, (int) unitValue);
            else
              return MiscUtilsKt.getCurrentApplication().getString(
                  R.string.format_float_inches, unitValue);
        }
      }
    }
    // Reached for BMI and any other index without a case: a plain number with up to two decimals.
    return numberFormatter.format(unitValue);
  }

  /**
   * Builds the axis or field title for a tab by placing the localized unit name into that tab's
   * label format.
   */
  public static String getMeasurementLabel(UnitHolder holder, int selectedTab) {
    switch (selectedTab) {
      case 0:
        switch (UnitFormatter.getStatureUnit(holder)) {
          case Cm:
            return MiscUtilsKt.getCurrentApplication().getString(R.string.format_stature_with_unit,
                MiscUtilsKt.getCurrentApplication().getString(R.string.cm));
          case FtIn:
            return MiscUtilsKt.getCurrentApplication().getString(R.string.format_stature_with_unit,
                MiscUtilsKt.getCurrentApplication().getString(R.string.feet_inches));
        }
      case 1:
        switch (UnitFormatter.getWeightUnit(holder)) {
          case Kg:
            return MiscUtilsKt.getCurrentApplication().getString(R.string.format_weight_with_unit,
                MiscUtilsKt.getCurrentApplication().getString(R.string.kg));
          case LbOz:
            return MiscUtilsKt.getCurrentApplication().getString(R.string.format_weight_with_unit,
                MiscUtilsKt.getCurrentApplication().getString(R.string.lbs_oz));
        }
      case 2:
        switch (UnitFormatter.getHeadCircumferenceUnit(holder)) {
          case Cm:
            return MiscUtilsKt.getCurrentApplication().getString(
                R.string.format_head_circumference_with_unit,
                MiscUtilsKt.getCurrentApplication().getString(R.string.cm));
          case Inches:
            return MiscUtilsKt.getCurrentApplication().getString(
                R.string.format_head_circumference_with_unit,
                MiscUtilsKt.getCurrentApplication().getString(R.string.inches));
        }
      case 3:
        // BMI uses one fixed label with no unit choice.
        return MiscUtilsKt.getCurrentApplication().getString(R.string.bmi_with_unit);
      case 4:
        // Growth rate has no unit setting of its own and follows the stature unit.
        switch (UnitFormatter.getStatureUnit(holder)) {
          case Cm:
            return MiscUtilsKt.getCurrentApplication().getString(R.string.format_growth_rate_with_unit,
                MiscUtilsKt.getCurrentApplication().getString(R.string.cm));
          case FtIn:
            return MiscUtilsKt.getCurrentApplication().getString(R.string.format_growth_rate_with_unit,
                MiscUtilsKt.getCurrentApplication().getString(R.string.feet_inches));
        }
      case 5:
        switch (UnitFormatter.getChestCircumferenceUnit(holder)) {
          case Cm:
            return MiscUtilsKt.getCurrentApplication().getString(
                R.string.format_chest_circumference_with_unit,
                MiscUtilsKt.getCurrentApplication().getString(R.string.cm));
          case Inches:
            return MiscUtilsKt.getCurrentApplication().getString(
                R.string.format_chest_circumference_with_unit,
                MiscUtilsKt.getCurrentApplication().getString(R.string.inches));
        }
    }
    // Empty string for indexes without a case.
    return "";
  }

  /**
   * Returns only the localized unit name, without a label around it.
   */
  public static String getUnitName(UnitHolder holder, int selectedTab) {
    switch (selectedTab) {
      case 0:
        switch (UnitFormatter.getStatureUnit(holder)) {
          case Cm:
            return MiscUtilsKt.getCurrentApplication().getString(R.string.cm);
          case FtIn:
            return MiscUtilsKt.getCurrentApplication().getString(R.string.feet_inches);
        }
      case 1:
        switch (UnitFormatter.getWeightUnit(holder)) {
          case Kg:
            return MiscUtilsKt.getCurrentApplication().getString(R.string.kg);
          case LbOz:
            return MiscUtilsKt.getCurrentApplication().getString(R.string.lbs_oz);
        }
      case 2:
        switch (UnitFormatter.getHeadCircumferenceUnit(holder)) {
          case Cm:
            return MiscUtilsKt.getCurrentApplication().getString(R.string.cm);
          case Inches:
            return MiscUtilsKt.getCurrentApplication().getString(R.string.inches);
        }
      case 3:
        // BMI has no unit word, so the result is empty.
        return "";
      case 5:
        switch (UnitFormatter.getChestCircumferenceUnit(holder)) {
          case Cm:
            return MiscUtilsKt.getCurrentApplication().getString(R.string.cm);
          case Inches:
            return MiscUtilsKt.getCurrentApplication().getString(R.string.inches);
        }
    }
    return "";
  }

  @NotNull
  public static List<Double> toUnitValues(UnitHolder holder, int selectedTab, double v) {
    switch (selectedTab) {
      case 0: // Stature
      case 4: // Growth_Rate
      {
        switch (UnitFormatter.getStatureUnit(holder)) {
          case Cm:
            return Collections.singletonList(v);
          case FtIn:
            double inches = UnitFormatter.cmToInches(v);
            // divideAndRemainder returns a two-element array, so the result list always holds the
            // quotient followed by the remainder.
            BigDecimal[] feetAndInches =
                new BigDecimal(inches).divideAndRemainder(new BigDecimal(12));
            List<Double> result = new ArrayList<>(feetAndInches.length);
            for (BigDecimal value : feetAndInches)
              result.add(value.doubleValue());
            return result;
        }
      }
      case 1: // Weight
      {
        switch (UnitFormatter.getWeightUnit(holder)) {
          case Kg:
            return Collections.singletonList(v);
          case LbOz:
            // Kilograms are converted with the factor 35.274 ounces per kilogram, so 3 kg gives
            // 105.822 ounces, split below into [6.0, 9.822].
            double ounces = new BigDecimal(v)
                .multiply(new BigDecimal(35.274))
                .doubleValue();
            BigDecimal[] poundsAndOunces =
                new BigDecimal(ounces).divideAndRemainder(new BigDecimal(16));
            List<Double> result = new ArrayList<>(poundsAndOunces.length);
            for (BigDecimal value : poundsAndOunces)
              result.add(value.doubleValue());
            return result;
        }
      }
      case 2: // Head_Circumference
      {
        switch (UnitFormatter.getHeadCircumferenceUnit(holder)) {
          case Cm:
            return Collections.singletonList(v);
          case Inches:
            return Collections.singletonList(UnitFormatter.cmToInches(v));
        }
      }
      case 5: // Chest_Circumference
      {
        switch (UnitFormatter.getChestCircumferenceUnit(holder)) {
          case Cm:
            return Collections.singletonList(v);
          case Inches:
            return Collections.singletonList(UnitFormatter.cmToInches(v));
        }
      }
    }
    // BMI and other indexes without a case pass the value through unchanged.
    return Collections.singletonList(v);
  }

  /**
   * Inverse of toUnitValues: the list must have two elements for FtIn and LbOz and at least one
   * otherwise, or get throws IndexOutOfBoundsException.
   */
  public static double toMetricValue(UnitHolder holder, int selectedTab, List<Double> values) {
    switch (selectedTab) {
      case 0: // Stature
      {
        switch (UnitFormatter.getStatureUnit(holder)) {
          case Cm:
            return values.get(0);
          case FtIn:
            // Whole feet times 12 plus the inches, then to cm: [3, 3.37] gives 39.37 inches, or
            // 99.9998 cm.
            return UnitFormatter.inchesToCm(values.get(0) * 12 + values.get(1));
        }
      }
      case 1: // Weight
      {
        switch (UnitFormatter.getWeightUnit(holder)) {
          case Kg:
            return values.get(0);
          case LbOz:
            // Whole pounds times 16 plus the ounces: [6, 9.822] gives 105.822 ounces, which
            // divided by 35.274 is 3.0 kg.
            double ounces = values.get(0) * 16 + values.get(1);
            // The scale is required here as in cmToInches, since the divisor built from a double
            // is not a short decimal.
            return new BigDecimal(ounces).divide(new BigDecimal(35.274), 16, BigDecimal.ROUND_HALF_UP)
                .doubleValue();
        }
      }
      case 2: // Head_Circumference
      {
        switch (UnitFormatter.getHeadCircumferenceUnit(holder)) {
          case Cm:
            return values.get(0);
          case Inches:
            return UnitFormatter.inchesToCm(values.get(0));
        }
      }
      case 5: // Chest_Circumference
      {
        switch (UnitFormatter.getChestCircumferenceUnit(holder)) {
          case Cm:
            return values.get(0);
          case Inches:
            return UnitFormatter.inchesToCm(values.get(0));
        }
      }
    }
    // Indexes without a case, such as BMI, return the first element unchanged.
    return values.get(0);
  }

  /**
   * Converts to a single number in the target unit without splitting it: total inches for FtIn,
   * total ounces for LbOz, the form that formatUnitValue takes; 100 cm becomes 39.37 and prints as
   * 3 feet and 3.37 inches.
   */
  public static double convertForUnit(UnitHolder holder, int selectedTab, double value) {
    switch (selectedTab) {
      case 0: // Stature
      case 4: // Growth_Rate
      {
        switch (UnitFormatter.getStatureUnit(holder)) {
          case Cm:
            return value;
          case FtIn:
              return UnitFormatter.cmToInches(value);
        }
      }
      case 1: // Weight
      {
        switch (UnitFormatter.getWeightUnit(holder)) {
          case Kg:
            return value;
          case LbOz:
            return new BigDecimal(value)
                .multiply(new BigDecimal(35.274))
                .doubleValue();
        }
      }
      case 2: // Head_Circumference
      {
        switch (UnitFormatter.getHeadCircumferenceUnit(holder)) {
          case Cm:
            return value;
          case Inches:
            return UnitFormatter.cmToInches(value);
        }
      }
      case 5: // Chest_Circumference
      {
        switch (UnitFormatter.getChestCircumferenceUnit(holder)) {
          case Cm:
            return value;
          case Inches:
            return UnitFormatter.cmToInches(value);
        }
      }
    }
    // BMI and other indexes without a case are returned unchanged.
    return value;
  }

  /**
   * Same read-parse-fallback pattern as getBodyTemperatureUnit, with centimetres as the default.
   */
  public static HeightUnit getStatureUnit(UnitHolder holder) {
    HeightUnit unit;
    try {
      String name =
          getUnitPreferences().getString("STATURE", HeightUnit.Cm.name());
      assert name != null;
      unit = HeightUnit.valueOf(name);
    } catch (Exception e) {
      unit = HeightUnit.Cm;
    }
    return unit;
  }

  /**
   * Defaults to kilograms when the WEIGHT key is absent or unreadable.
   */
  public static WeightUnit getWeightUnit(UnitHolder holder) {
    WeightUnit unit;
    try {
      String name =
          getUnitPreferences().getString("WEIGHT", WeightUnit.Kg.name());
      assert name != null;
      unit = WeightUnit.valueOf(name);
    } catch (Exception e) {
      unit = WeightUnit.Kg;
    }
    return unit;
  }

  /**
   * Head circumference uses LengthUnit, a separate enum from the one used for chest circumference,
   * each with its own key.
   */
  public static LengthUnit getHeadCircumferenceUnit(UnitHolder holder) {
    LengthUnit unit;
    try {
      String name =
          getUnitPreferences().getString("HEAD_CIRCUMFERENCE", LengthUnit.Cm.name());
      assert name != null;
      unit = LengthUnit.valueOf(name);
    } catch (Exception e) {
      unit = LengthUnit.Cm;
    }
    return unit;
  }

  /**
   * Defaults to centimetres when the CHEST_CIRCUMFERENCE key is absent or unreadable.
   */
  public static ShortLengthUnit getChestCircumferenceUnit(UnitHolder holder) {
    ShortLengthUnit unit;
    try {
      String name =
          getUnitPreferences().getString("CHEST_CIRCUMFERENCE", ShortLengthUnit.Cm.name());
      assert name != null;
      unit = ShortLengthUnit.valueOf(name);
    } catch (Exception e) {
      unit = ShortLengthUnit.Cm;
    }
    return unit;
  }

  // below are functions for FEEDING_AND_BREAST_PUMPING_AMOUNT

  public static String formatFeedingAmount(UnitHolder holder, int i) {
    // Only FlOz picks the fluid-ounce format; any other unit prints the integer amount as
    // millilitres.
    SmallVolumeUnit unit = getFeedingAmountUnit(holder);
    if (unit == SmallVolumeUnit.FlOz)
      return MiscUtilsKt.getCurrentApplication().getString(R.string.format_fl_oz, i);
    else
      return MiscUtilsKt.getCurrentApplication().getString(R.string.format_ml, i);
  }

  @NotNull
  public static String getBreastPumpingAmountLabel(UnitHolder holder) {
    // Breast pumping and feeding labels share the unit string from the same preference key.
    return MiscUtilsKt.getCurrentApplication().getString(R.string.format_breast_pumping_amount,
        getFeedingAmountUnitString(holder));
  }

  @NotNull
  public static String getFeedingAmountLabel(UnitHolder holder) {
    return MiscUtilsKt.getCurrentApplication().getString(R.string.format_feeding_amount,
        getFeedingAmountUnitString(holder));
  }

  @NotNull
  public static String getFeedingAmountUnitString(UnitHolder holder) {
    // Same two-way choice as formatFeedingAmount, so a label and its formatted amounts always name
    // the same unit.
    SmallVolumeUnit unit = getFeedingAmountUnit(holder);
    if (unit == SmallVolumeUnit.FlOz) {
      return MiscUtilsKt.getCurrentApplication().getString(R.string.fl_oz);
    } else {
      return MiscUtilsKt.getCurrentApplication().getString(R.string.ml);
    }
  }

  /**
   * One key covers both feeding and breast pumping amounts; millilitres is the fallback.
   */
  public static SmallVolumeUnit getFeedingAmountUnit(UnitHolder holder) {
    SmallVolumeUnit unit;
    try {
      String name =
          getUnitPreferences().getString("FEEDING_AND_BREAST_PUMPING_AMOUNT", SmallVolumeUnit.Ml.name());
      assert name != null;
      unit = SmallVolumeUnit.valueOf(name);
    } catch (Exception e) {
      unit = SmallVolumeUnit.Ml;
    }
    return unit;
  }

  // below are functions for BABY_FOODS_AMOUNT

  public static String formatBabyFoodsAmount(UnitHolder holder, int i) {
    // The integer amount is printed in the stored unit, with four units supported; any other
    // constant gives an empty string.
    switch (getBabyFoodsAmountUnit(holder)) {
      case Ml:
        return MiscUtilsKt.getCurrentApplication().getString(R.string.format_ml, i);
      case Oz:
        return MiscUtilsKt.getCurrentApplication().getString(R.string.format_oz, i);
      case G:
        return MiscUtilsKt.getCurrentApplication().getString(R.string.format_g, i);
      case FlOz:
        return MiscUtilsKt.getCurrentApplication().getString(R.string.format_fl_oz, i);
    }
    return "";
  }

  @NotNull
  public static String getBabyFoodsAmountUnitString(UnitHolder holder) {
    // Stays empty if no case matches, and the label is then still built around the empty unit.
    String unitString = "";
    switch (getBabyFoodsAmountUnit(holder)) {
      case Ml:
        unitString = MiscUtilsKt.getCurrentApplication().getString(R.string.ml);
        break;
      case Oz:
        unitString = MiscUtilsKt.getCurrentApplication().getString(R.string.oz);
        break;
      case G:
        unitString = MiscUtilsKt.getCurrentApplication().getString(R.string.g);
        break;
      case FlOz:
        unitString = MiscUtilsKt.getCurrentApplication().getString(R.string.fl_oz);
        break;
    }
    return MiscUtilsKt.getCurrentApplication().getString(R.string.format_baby_foods_amount, unitString);
  }

  /**
   * Defaults to millilitres when the BABY_FOODS_AMOUNT key is absent or unreadable.
   */
  public static VolumeUnit getBabyFoodsAmountUnit(UnitHolder holder) {
    VolumeUnit unit;
    try {
      String name =
          getUnitPreferences().getString("BABY_FOODS_AMOUNT", VolumeUnit.Ml.name());
      assert name != null;
      unit = VolumeUnit.valueOf(name);
    } catch (Exception e) {
      unit = VolumeUnit.Ml;
    }
    return unit;
  }
}
