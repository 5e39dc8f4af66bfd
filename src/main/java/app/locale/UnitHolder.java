/*
 * Groups measurement unit choices under one stateless singleton: enums for volume, temperature,
 * length, small volume, short length, height and weight. None of the constants carry values beyond
 * their names and ordinals.
 */
package app.locale;

public final class UnitHolder {
    public static final UnitHolder INSTANCE = new UnitHolder();

    public enum VolumeUnit {
        Ml,
        FlOz,
        G,
        Oz
    }

    public enum TemperatureUnit {
        Celsius,
        Fahrenheit
    }

    public enum LengthUnit {
        Cm,
        Inches;

        private LengthUnit() {
        }
    }

    public enum SmallVolumeUnit {
        Ml,
        FlOz
    }

    public enum ShortLengthUnit {
        Cm,
        Inches;

        private ShortLengthUnit() {
        }
    }

    public enum HeightUnit {
        Cm,
        FtIn
    }

    public enum WeightUnit {
        Kg,
        LbOz
    }
}
