// Stand-in for the public aladhan API: prayer times computed from the sun's position, and the
// Hijri date from the arithmetic (tabular) Islamic calendar.
package stubserver;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

final class Aladhan {
    private static final String[] MONTHS = {"Muharram", "Safar", "Rabi al-awwal", "Rabi al-thani",
            "Jumada al-ula", "Jumada al-akhirah", "Rajab", "Shaban", "Ramadan", "Shawwal",
            "Dhu al-Qadah", "Dhu al-Hijjah"};
    // Method 11 (Majlis Ugama Islam Singapura): Fajr at 20 degrees, Isha at 18 degrees
    private static final double FAJR_ANGLE = 20, ISHA_ANGLE = 18, RISE_SET_ANGLE = 0.833;
    private static final double SINGAPORE_UTC_OFFSET = 8;

    private Aladhan() {
    }

    /** Fajr, Sunrise, Dhuhr, Asr, Sunset, Maghrib and Isha as HH:mm in Singapore time. */
    static Map<String, String> timings(LocalDate date, double latitude, double longitude) {
        double jDate = julianDay(date) - longitude / (15 * 24);
        Sun sun = new Sun(jDate, latitude);
        double fajr = sun.angleTime(FAJR_ANGLE, 5, true);
        double sunrise = sun.angleTime(RISE_SET_ANGLE, 6, true);
        double dhuhr = sun.midDay(12);
        double asr = sun.asrTime(1, 13);
        double sunset = sun.angleTime(RISE_SET_ANGLE, 18, false);
        double isha = sun.angleTime(ISHA_ANGLE, 18, false);
        double shift = SINGAPORE_UTC_OFFSET - longitude / 15;
        Map<String, String> timings = new LinkedHashMap<>();
        timings.put("Fajr", clock(fajr + shift));
        timings.put("Sunrise", clock(sunrise + shift));
        timings.put("Dhuhr", clock(dhuhr + shift));
        timings.put("Asr", clock(asr + shift));
        timings.put("Sunset", clock(sunset + shift));
        timings.put("Maghrib", clock(sunset + shift));
        timings.put("Isha", clock(isha + shift));
        return timings;
    }

    /** The Hijri date of a Gregorian date: day, month (number and English name), year. */
    static Map<String, Object> hijri(LocalDate date) {
        long l = (long) Math.floor(julianDay(date) + 0.5) - 1948440 + 10632;
        long n = (l - 1) / 10631;
        l = l - 10631 * n + 354;
        long j = ((10985 - l) / 5316) * ((50 * l) / 17719) + (l / 5670) * ((43 * l) / 15238);
        l = l - ((30 - j) / 15) * ((17719 * j) / 50) - (j / 16) * ((15238 * j) / 43) + 29;
        int month = (int) ((24 * l) / 709);
        int day = (int) (l - (709L * month) / 24);
        long year = 30 * n + j - 30;
        Map<String, Object> monthMap = new LinkedHashMap<>();
        monthMap.put("number", month);
        monthMap.put("en", MONTHS[month - 1]);
        Map<String, Object> hijri = new LinkedHashMap<>();
        hijri.put("date", String.format("%02d-%02d-%d", day, month, year));
        hijri.put("day", String.format("%02d", day));
        hijri.put("month", monthMap);
        hijri.put("year", Long.toString(year));
        return hijri;
    }

    /** Julian day at 0h UT of a Gregorian date. */
    static double julianDay(LocalDate date) {
        int y = date.getYear(), m = date.getMonthValue(), d = date.getDayOfMonth();
        if (m <= 2) {
            y -= 1;
            m += 12;
        }
        int a = y / 100;
        int b = 2 - a + a / 4;
        return Math.floor(365.25 * (y + 4716)) + Math.floor(30.6001 * (m + 1)) + d + b - 1524.5;
    }

    private static String clock(double hours) {
        int minutes = (int) Math.round(fix(hours, 24) * 60) % (24 * 60);
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
    }

    private static double fix(double value, double range) {
        double v = value % range;
        return v < 0 ? v + range : v;
    }

    /** The sun's declination and the equation of time for one day and latitude. */
    private static final class Sun {
        private final double jDate, latitude;

        Sun(double jDate, double latitude) {
            this.jDate = jDate;
            this.latitude = latitude;
        }

        /** {declination in degrees, equation of time in hours} at the given hour of the day. */
        private double[] position(double hour) {
            double d = jDate + hour / 24 - 2451545.0;
            double g = fix(357.529 + 0.98560028 * d, 360);
            double q = fix(280.459 + 0.98564736 * d, 360);
            double l = fix(q + 1.915 * sin(g) + 0.020 * sin(2 * g), 360);
            double e = 23.439 - 0.00000036 * d;
            double ra = Math.toDegrees(Math.atan2(cos(e) * sin(l), cos(l))) / 15;
            double equation = q / 15 - fix(ra, 24);
            double declination = Math.toDegrees(Math.asin(sin(e) * sin(l)));
            return new double[]{declination, equation};
        }

        double midDay(double hour) {
            return fix(12 - position(hour)[1], 24);
        }

        /** When the sun stands angle degrees below the horizon, before (ccw) or after noon. */
        double angleTime(double angle, double hour, boolean beforeNoon) {
            double declination = position(hour)[0];
            double t = Math.toDegrees(Math.acos((-sin(angle) - sin(declination) * sin(latitude))
                    / (cos(declination) * cos(latitude)))) / 15;
            return midDay(hour) + (beforeNoon ? -t : t);
        }

        /** Asr: when a thing's shadow is its noon shadow plus factor times its length. */
        double asrTime(double factor, double hour) {
            double declination = position(hour)[0];
            double angle = -Math.toDegrees(Math.atan(1 / (factor + Math.tan(Math.toRadians(Math.abs(latitude - declination))))));
            return angleTime(angle, hour, false);
        }

        private static double sin(double degrees) {
            return Math.sin(Math.toRadians(degrees));
        }

        private static double cos(double degrees) {
            return Math.cos(Math.toRadians(degrees));
        }
    }
}
