// Stand-in for the app's backend: the time card report (timecard.php), worked out from a user's
// entries of one month and their time card profile, and kept as a file under api/timecards/.
package stubserver;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

final class TimeCardReports {
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd EEE", Locale.ENGLISH);

    private TimeCardReports() {
    }

    static Object report(Backend backend, StubServer.Request r) {
        Backend.Account account = backend.account(r, "user");
        if (account == null) {
            return Backend.result(false, "Unknown user.");
        }
        YearMonth month;
        try {
            month = YearMonth.parse(Backend.text(r, "month"));
        } catch (DateTimeParseException e) {
            return Backend.result(false, "Select a month.");
        }
        String type = Backend.text(r, "report_type");
        Double sundayRate = rate(r.param("sunday_ot_rate")), holidayRate = rate(r.param("public_holiday_ot_rate"));
        if (!List.of("daily", "monthly", "payable").contains(type) || sundayRate == null || holidayRate == null) {
            return Backend.result(false, "Unknown report options.");
        }
        List<Backend.Entry> entries = backend.entriesOf(account.id).stream()
                .filter(entry -> entry.date.startsWith(month + "-"))
                .sorted(Comparator.comparing((Backend.Entry entry) -> entry.date))
                .collect(Collectors.toList());
        Backend.Profile profile = account.timeCardProfile;
        StringBuilder text = new StringBuilder();
        text.append("Time card of ").append(profile.name == null ? account.name : profile.name);
        if (profile.occupation != null) text.append(", ").append(profile.occupation);
        if (profile.company != null) text.append(", ").append(profile.company);
        text.append('\n').append(month.format(MONTH)).append(" (").append(type).append(")\n\n");
        if (entries.isEmpty()) {
            text.append("No entries.\n");
        } else if (type.equals("daily")) {
            for (Backend.Entry e : entries) {
                text.append(LocalDate.parse(e.date).format(DAY)).append("  ").append(e.entryType);
                if (!e.signInTime.isEmpty() || !e.signOutTime.isEmpty()) {
                    text.append("  ").append(e.signInTime).append(" - ").append(e.signOutTime);
                }
                if (!e.otHour.isEmpty()) text.append("  OT ").append(e.otHour).append(" h");
                if (!e.totalPayable.isEmpty()) text.append("  payable ").append(e.totalPayable);
                if (!e.jobCode.isEmpty()) text.append("  job ").append(e.jobCode);
                text.append('\n');
            }
        } else if (type.equals("monthly")) {
            Map<String, Integer> days = new TreeMap<>();
            double ot = 0;
            for (Backend.Entry e : entries) {
                days.merge(e.entryType, 1, Integer::sum);
                ot += number(e.otHour);
            }
            days.forEach((entryType, count) -> text.append(entryType).append(": ").append(count).append(" day(s)\n"));
            text.append("OT hours: ").append(money(ot)).append('\n');
        } else {
            double dailyBasic = number(profile.dailyBasic), otRate = number(profile.normalOTrate), total = 0;
            for (Backend.Entry e : entries) {
                double pay = e.totalPayable.isEmpty()
                        ? dailyBasic * dayShare(e.entryType, sundayRate, holidayRate) + number(e.otHour) * otRate
                        : number(e.totalPayable);
                total += pay;
                text.append(LocalDate.parse(e.date).format(DAY)).append("  ").append(e.entryType).append("  ").append(money(pay)).append('\n');
            }
            text.append("\nDaily basic ").append(money(dailyBasic)).append(", OT rate ").append(money(otRate))
                    .append(" an hour, Sunday ").append(money(sundayRate)).append("x, public holiday ").append(money(holidayRate)).append("x\n");
            text.append("Total payable: ").append(money(total)).append('\n');
        }
        String file = "timecard-" + account.id + "-" + month + "-" + type + ".txt";
        backend.saveReport(file, text.toString());
        Map<String, Object> answer = Backend.result(true, "Your time card report is ready.");
        answer.put("file", file);
        answer.put("report", text.toString());
        return answer;
    }

    /** How many days' basic pay a day of the given attendance type earns. */
    private static double dayShare(String type, double sundayRate, double holidayRate) {
        switch (type) {
            case "HALF_DAY":
                return 0.5;
            case "SUNDAY":
                return sundayRate;
            case "PUBLIC_HOLIDAY":
                return holidayRate;
            case "MEDICAL_LEAVE_MC_NON_PAY":
            case "LEAVE_NON_PAY":
            case "PUBLIC_HOLIDAY_NON_PAY":
                return 0;
            default:
                return 1;
        }
    }

    /** "1x", "1.5x", "2x" as a number, or null. */
    private static Double rate(String value) {
        if (value == null || !value.endsWith("x")) {
            return null;
        }
        try {
            return Double.parseDouble(value.substring(0, value.length() - 1));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double number(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String money(double value) {
        return String.format(Locale.ENGLISH, "%.2f", value);
    }
}
