/*
 * Robolectric tests of the time card screens of Main against a stub backend. login creates a user
 * with a saved time card profile, addEntry stores entries straight on the stub, and stored reads
 * back the first page of a month. page opens the time card, clicks one of three tab buttons and
 * finds the fragment of the wanted class among the children of the nav host's primary fragment.
 * The tests cover entry validation and duplicates, report order and month filter, editing with a
 * retry, a refreshed report not being mixed with the old list, leaving pages before their answers,
 * exports, and the profile form and its pay helpers.
 */
package com.quaberel.mysg.ui.timeCard.pages;

import static com.quaberel.mysg.StubBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quaberel.mysg.Core.Global;
import com.quaberel.mysg.Custom.Server;
import com.quaberel.mysg.DataClasses.TimeCardEntry;
import com.quaberel.mysg.DataClasses.TimeCardGetResponse;
import com.quaberel.mysg.DataClasses.User;
import com.quaberel.mysg.Login;
import com.quaberel.mysg.Main;
import com.quaberel.mysg.R;
import com.quaberel.mysg.StubBackend;
import com.quaberel.mysg.ui.timeCard.TimeCardFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class TimeCardTest {
    /**
     * Set by page and by login; id() dereferences user, so login must run before any helper that
     * sends the user id.
     */
    private Main main;
    private User user;

    @Before
    public void server() {
        StubBackend.start();
    }

    private void login() {
        user = StubBackend.login("Worker");
        // The profile holds a daily basic of 100, a monthly basic of 2600 and a normal OT rate of
        // 18.75. The report totals checked below depend on these figures, and the profile page
        // later shows this name.
        StubBackend.post("api/saveTimecardProfile.php", "user", id(), "name", "Abdul Worker", "occupation", "Welder",
                "company", "Bright Builders", "dailyBasic", "100", "monthlyBasic", "2600", "normalOt", "18.75");
        // The same user is logged in again after its profile has been saved on the stub.
        StubBackend.login(user);
    }

    private String id() {
        return Integer.toString(user.getId());
    }

    private void addEntry(String date, String type, String ot) {
        // Every entry signs in at 08:00 AM and out at 05:00 PM, with an empty payable value and
        // job code J-1; only the date, type and OT hours change.
        StubBackend.post("api/addTimeCard.php", "user", id(), "date", date, "type", type, "signIn", "08:00 AM",
                "signOut", "05:00 PM", "otHour", ot, "payable", "", "jobCode", "J-1");
    }

    private List<TimeCardEntry> stored(String month) {
        // Only page 0 of the month is read, given as "yyyy-MM".
        return Global.gson.fromJson(StubBackend.post("api/getTimeCard.php", "user", id(), "page", "0", "month", month),
                TimeCardGetResponse.class).getEntries();
    }

    /** Opens the time card and answers the page at position. */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T page(int position, Class<T> type) {
        main = StubBackend.open(R.id.nav_time_card);
        // Waits for the static pager field to be set and attached before a tab button is clicked.
        waitFor(() -> TimeCardFragment.timeCardPager != null && TimeCardFragment.timeCardPager.isAttachedToWindow());
        // Position 0 clicks the entry tab, 1 the report tab and 2 the profile tab; any other
        // position throws ArrayIndexOutOfBoundsException.
        main.findViewById(new int[]{R.id.entryButtonInactive, R.id.reportButtonInactive, R.id.profileButtonInactive}[position]).performClick();
        // A one-element array lets the lambda hand the found fragment out.
        Fragment[] found = new Fragment[1];
        waitFor(() -> {
            // The fragment counts as found only once its view exists too, so the tests can use its
            // binding straight away.
            Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_home)
                    .getChildFragmentManager().getPrimaryNavigationFragment();
            host.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().ifPresent(f -> found[0] = f);
            return found[0] != null && found[0].getView() != null;
        });
        return (T) found[0];
    }

    private static void choose(AutoCompleteTextView dropdown, int position) {
        // The listener is called directly with a null parent and view, and with the position also
        // used as the id, as a dropdown choice would be.
        dropdown.getOnItemClickListener().onItemClick(null, null, position, position);
    }

    private static void positive(Dialog dialog) {
        ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aLoggedOutUserIsSentToLogin() {
        main = StubBackend.open(R.id.nav_time_card);
        waitFor(() -> main.findViewById(R.id.loginNeeded) != null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.loginNeeded).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.pager).getVisibility());
        // Opening the time card logged out also starts the Login activity.
        assertEquals(Login.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static void pickNovember3(EntryFragment entry) {
        entry.binding.date.performClick();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 10 is November, which gives 3 November 2026, a
        // Tuesday.
        datePicker.updateDate(2026, 10, 3);
        positive(datePicker);
    }

    @Test
    public void anEntryNeedsADateAndIsSavedOnce() {
        login();
        EntryFragment entry = page(0, EntryFragment.class);
        assertEquals(View.GONE, entry.binding.setupNotice.getVisibility());
        // No date is chosen yet, so saving only shows a toast.
        entry.binding.save.performClick();
        assertEquals("Please select a date.", ShadowToast.getTextOfLatestToast());

        pickNovember3(entry);
        assertEquals("Nov 03, 2026 (Tuesday)", entry.binding.date.getText().toString());
        // Position 2 of the type list is stored as SUNDAY.
        choose(entry.binding.optionSpinner, 2);
        entry.binding.signInTime.performClick();
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The time 14:05 is shown as "02:05 PM" and stored in the same form.
        timePicker.updateTime(14, 5);
        positive(timePicker);
        assertEquals("02:05 PM", entry.binding.signInTime.getText().toString());
        entry.binding.ot.setText("3");
        entry.binding.jobCode.setText("J-42");
        entry.binding.save.performClick();
        waitFor(() -> "Time card entry saved.".equals(StubBackend.snackbar(main)));
        TimeCardEntry saved = stored("2026-11").get(0);
        assertEquals("2026-11-03", saved.getDate());
        assertEquals("SUNDAY", saved.getEntryType());
        assertEquals("02:05 PM", saved.getSignInTime());
        assertEquals("J-42", saved.getJobCode());

        // the next entry starts with no date and no type, as the cleared form shows
        ShadowToast.reset();
        entry.binding.save.performClick();
        assertEquals("Please select a date.", ShadowToast.getTextOfLatestToast());
        pickNovember3(entry);
        entry.binding.save.performClick();
        assertEquals("Please select an attendance type.", ShadowToast.getTextOfLatestToast());

        // the same date and type again
        choose(entry.binding.optionSpinner, 2);
        entry.binding.save.performClick();
        // The duplicate is reported by a dialog whose title is read from the AppCompat alertTitle
        // view. Afterwards the stub must still hold only one entry for the month.
        waitFor(() -> {
            TextView title = ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle);
            return title != null && title.getText().toString().equals("This entry already exists");
        });
        assertEquals(1, stored("2026-11").size());
    }

    private static List<String> dates(RecyclerView list) {
        TimeCardAdapter adapter = (TimeCardAdapter) list.getAdapter();
        // A null adapter gives an empty list. The adapter's entries are read directly, so rows not
        // laid out are counted too.
        return adapter == null ? List.of() : adapter.timeCardEntries.stream().map(TimeCardEntry::getDate).toList();
    }

    @Test
    public void theReportListsEntriesNewestFirstAndFiltersByMonth() {
        login();
        // The three entries span two months. The report opens on November, 2026 with the newest
        // entry first, and choosing month position 1 leaves only the October entry.
        addEntry("2026-10-05", "REGULAR", "1");
        addEntry("2026-11-02", "REGULAR", "2");
        addEntry("2026-11-09", "LEAVE", "");
        ReportFragment report = page(1, ReportFragment.class);
        waitFor(() -> dates(report.binding.list).size() == 3);
        assertEquals(List.of("2026-11-09", "2026-11-02", "2026-10-05"), dates(report.binding.list));
        // A row shows its date followed by the weekday, as in "2026-11-09, Monday".
        assertEquals("2026-11-09, Monday", ((TextView) report.binding.list.getChildAt(0).findViewById(R.id.date)).getText().toString());
        assertEquals("November, 2026", report.binding.reportDate.getText().toString());

        choose(report.binding.reportDate, 1);
        waitFor(() -> dates(report.binding.list).equals(List.of("2026-10-05")));
    }

    /** The shown row of the entry of date. */
    private static View row(RecyclerView list, String date) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // startsWith is used because the row text carries the weekday after the date.
            if (((TextView) list.getChildAt(i).findViewById(R.id.date)).getText().toString().startsWith(date)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row of " + date);
    }

    @Test
    public void theEditorDeletesAndChangesAnEntry() {
        login();
        addEntry("2026-11-02", "REGULAR", "2");
        addEntry("2026-11-03", "REGULAR", "1");
        ReportFragment report = page(1, ReportFragment.class);
        waitFor(() -> report.binding.list.getChildCount() == 2);

        // Clicking a row's card opens a TimeCardEditor dialog for that entry, and delete removes
        // it both from the list and from the stub.
        row(report.binding.list, "2026-11-03").findViewById(R.id.card).performClick();
        TimeCardEditor first = (TimeCardEditor) ShadowDialog.getLatestDialog();
        assertEquals("2026-11-03", first.binding.date.getText().toString());
        first.binding.delete.performClick();
        waitFor(() -> report.binding.list.getAdapter().getItemCount() == 1);
        assertEquals(List.of("2026-11-02"), stored("2026-11").stream().map(TimeCardEntry::getDate).toList());

        // the row below the deleted one moved up without being bound again
        row(report.binding.list, "2026-11-02").findViewById(R.id.card).performClick();
        TimeCardEditor editor = (TimeCardEditor) ShadowDialog.getLatestDialog();
        editor.binding.ot.setText("4");
        // The first save is answered with status 500, which shows a toast and keeps the editor
        // open. The second save goes through, closes the editor, and the row shows "OT: 4 hours".
        StubBackend.answer("addTimeCard.php", 500, "");
        editor.binding.save.performClick();
        waitFor(() -> "Something went wrong, try again.".equals(ShadowToast.getTextOfLatestToast()));
        editor.binding.save.performClick();
        waitFor(() -> !editor.isShowing());
        waitFor(() -> ((TextView) row(report.binding.list, "2026-11-02").findViewById(R.id.otHour)).getText().toString().equals("OT: 4 hours"));
        assertEquals("4", stored("2026-11").get(0).getOtHour());
    }

    @Test
    public void aRefreshedReportIsNotMixedWithTheListBefore() {
        login();
        // Twelve entries, for the 10th to the 21st, make a first page of 10.
        for (int day = 10; day <= 21; day++) {
            addEntry("2026-11-" + day, "REGULAR", "");
        }
        ReportFragment report = page(1, ReportFragment.class);
        waitFor(() -> dates(report.binding.list).size() == 10);

        // the list is scrolled to its end before the month's first page is in again
        CountDownLatch gate = StubBackend.hold("getTimeCard.php");
        // Choosing the month again reloads the list while the gate holds the answer. Scrolling to
        // the end and back asks for the next page in the meantime. Once the answers are let
        // through, no date may appear twice, so the list's size must equal the size of its set.
        choose(report.binding.reportDate, 0);
        report.binding.list.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        report.binding.list.scrollBy(0, -1);
        gate.countDown();
        StubBackend.waitForRequests();
        assertEquals(dates(report.binding.list).size(), new HashSet<>(dates(report.binding.list)).size());
    }

    @Test
    public void eachPageLeftBeforeItsAnswerIsQuiet() {
        login();
        // Each block opens one page and starts its request: saving an entry, loading the report,
        // or saving the profile. Each block returns the activity it used.
        StubBackend.leaveBeforeTheAnswer("addTimeCard.php", () -> {
            EntryFragment entry = page(0, EntryFragment.class);
            pickNovember3(entry);
            choose(entry.binding.optionSpinner, 2);
            entry.binding.save.performClick();
            return main;
        });
        StubBackend.leaveBeforeAFailure("getTimeCard.php", () -> {
            page(1, ReportFragment.class);
            return main;
        });
        StubBackend.leaveBeforeTheAnswer("saveTimecardProfile.php", () -> {
            page(2, ProfileFragment.class).binding.saveButton.performClick();
            return main;
        });
    }

    @Test
    public void eachReportTypeIsExportedAndDownloaded() {
        login();
        addEntry("2026-11-01", "SUNDAY", "");
        addEntry("2026-11-02", "REGULAR", "2");
        ReportFragment report = page(1, ReportFragment.class);
        waitFor(() -> dates(report.binding.list).size() == 2);
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        // One expected fragment for each report type, 0 to 2. The figures rest on the profile
        // saved in login and the two entries above, with the Sunday rate set to position 1.
        String[] expected = {"2026-11-02 Mon  REGULAR  08:00 AM - 05:00 PM  OT 2 h", "REGULAR: 1 day(s)", "Total payable: 337.50"};
        for (int type = 0; type < 3; type++) {
            // The first click only shows the export fields, and the second, with nothing chosen,
            // shows a toast. After the month, type and Sunday rate are chosen, the third click
            // opens a TimeCardReport dialog, detected by the count of shown dialogs growing.
            report.binding.export.performClick();
            assertEquals(View.VISIBLE, report.binding.exportFields.getVisibility());
            report.binding.export.performClick();
            assertEquals("Check all the information.", ShadowToast.getTextOfLatestToast());
            choose(report.binding.reportMonthSelector, 0);
            choose(report.binding.reportType, type);
            choose(report.binding.sundayOTRate, 1);
            report.binding.export.performClick();
            int shown = ShadowDialog.getShownDialogs().size();
            waitFor(() -> ShadowDialog.getShownDialogs().size() > shown);
            TimeCardReport dialog = (TimeCardReport) ShadowDialog.getLatestDialog();
            assertTrue(dialog.binding.report.getText().toString(), dialog.binding.report.getText().toString().contains(expected[type]));
            dialog.binding.download.performClick();
            // Each pass queues one download, so the request for a type sits at the same index as
            // the type.
            DownloadManager.Request request = shadowOf(downloads).getRequest(type);
            // The download address is the server's time card download endpoint followed by the
            // file name shown in the dialog.
            assertEquals(Server.timeCardDownloadEndpoint + dialog.binding.filename.getText(), shadowOf(request).getUri().toString());
            dialog.binding.close.performClick();
        }
    }

    @Test
    public void theProfileIsSavedWhenEveryFieldIsFilled() {
        login();
        ProfileFragment profile = page(2, ProfileFragment.class);
        assertEquals("Abdul Worker", profile.binding.nameInput.getText().toString());
        // An empty name stops the save with a "Fill all the fields." dialog.
        profile.binding.nameInput.setText("");
        profile.binding.saveButton.performClick();
        assertEquals("Fill all the fields.", StubBackend.message(ShadowDialog.getLatestDialog()));

        profile.binding.nameInput.setText("Abdul Karim");
        profile.binding.occupationInput.setText("Foreman");
        profile.binding.saveButton.performClick();
        waitFor(() -> "Profile updated.".equals(StubBackend.snackbar(main)));
        // The change must reach both the stub's stored user and the login saved on the device.
        assertEquals("Foreman", StubBackend.stored(user).getTimeCardProfile().getOccupation());
        assertEquals("Abdul Karim", new com.quaberel.mysg.Custom.Auth(new com.quaberel.mysg.Core.DBHandler(main)).getUser().getTimeCardProfile().getName());
    }

    @Test
    public void basicPayIsKeptInStepAndTheOtHelperGivesTimeAndAHalf() {
        login();
        ProfileFragment profile = page(2, ProfileFragment.class);
        // The pairs 100 to 2600.00 and 1000 to 38.46 both fit a factor of 26 between daily and
        // monthly basic, shown with two decimals. The OT helper gives 18.75 from a daily basic of
        // 100.
        profile.binding.dailyBasicInput.setText("100");
        assertEquals("2600.00", profile.binding.monthlyBasicInput.getText().toString());
        profile.binding.monthlyBasicInput.setText("1000");
        assertEquals("38.46", profile.binding.dailyBasicInput.getText().toString());
        profile.binding.dailyBasicInput.setText("100");
        profile.binding.calcOnePointFive.performClick();
        assertEquals("18.75", profile.binding.normalOtRate.getText().toString());
        // Clearing the daily basic sets both the monthly basic and the OT rate to "0", written
        // without decimals.
        profile.binding.dailyBasicInput.setText("");
        assertEquals("0", profile.binding.monthlyBasicInput.getText().toString());
        assertEquals("0", profile.binding.normalOtRate.getText().toString());
    }
}
