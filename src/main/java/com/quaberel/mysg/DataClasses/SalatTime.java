/*
 * Gson target for a prayer times answer: data, then timings, then one time string per named prayer
 * or sun event. Any level stays null when its key is missing.
 */
package com.quaberel.mysg.DataClasses;

/**
 * The prayer times answer of the aladhan timings API.
 */
public class SalatTime {
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        Timings timings;

        public Timings getTimings() {
            return timings;
        }
    }

    public static class Timings {
        /**
         * Names are capitalised to match the JSON keys exactly; renaming them to Java style would
         * leave them null after parsing.
         */
        String Fajr, Sunrise, Dhuhr, Asr, Sunset, Maghrib, Isha;

        public String getFajr() {
            return Fajr;
        }

        public String getSunrise() {
            return Sunrise;
        }

        public String getDhuhr() {
            return Dhuhr;
        }

        public String getAsr() {
            return Asr;
        }

        public String getSunset() {
            return Sunset;
        }

        public String getMaghrib() {
            return Maghrib;
        }

        public String getIsha() {
            return Isha;
        }
    }
}
