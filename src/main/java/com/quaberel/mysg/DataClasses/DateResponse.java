/*
 * Gson target for a nested date answer: data, then hijri, then day, year and month, with the
 * month's English name under en. Any level stays null when its key is missing from the JSON.
 */
package com.quaberel.mysg.DataClasses;

/**
 * The Hijri date answer of the aladhan gToH API.
 */
public class DateResponse {
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        Hijri hijri;

        public Hijri getHijri() {
            return hijri;
        }
    }

    public static class Hijri {
        /**
         * Day and year stay strings as they arrive in the JSON.
         */
        String day, year;
        Month month;

        public String getDay() {
            return day;
        }

        public String getYear() {
            return year;
        }

        public Month getMonth() {
            return month;
        }
    }

    public static class Month {
        String en;

        public String getEn() {
            return en;
        }
    }
}
