/*
 * Shows a paged list of the signed-in user's time card entries, filterable by month, and builds
 * exported reports from a small form. loadData posts the current page and month filter. On page 0
 * it replaces the list adapter and rebuilds both month dropdowns from the returned months; on
 * later pages it appends to the adapter. Scrolling near the end raises page and calls loadData
 * again, guarded by isLoading and totalPages. Pull-to-refresh and picking a filter month both go
 * through onRefresh, which resets page to 0 first. The export button opens the form on its first
 * press; on the second it posts the chosen month, overtime rates and report type and shows the
 * returned report.
 */
package com.quaberel.mysg.ui.timeCard.pages;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaberel.mysg.Core.Global;
import com.quaberel.mysg.Core.Net;
import com.quaberel.mysg.Custom.Auth;
import com.quaberel.mysg.Custom.Server;
import com.quaberel.mysg.DataClasses.TimeCard;
import com.quaberel.mysg.DataClasses.TimeCardGetResponse;
import com.quaberel.mysg.DataClasses.TimeCardResponse;
import com.quaberel.mysg.R;
import com.quaberel.mysg.databinding.TimeCardFragReportBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ReportFragment extends Fragment {

    /**
     * Zero-based page index sent with each list request; 0 means the response replaces the whole
     * list instead of adding to it.
     */
    int page = 0;
    Global global;
    Auth auth;
    TimeCardFragReportBinding binding;
    /**
     * Raw month chosen in the export form. It is null when none has been picked since the form was
     * opened or the list refreshed, and export refuses to send while it is null.
     */
    String reportMonth;
    /**
     * Month filter for the list request; null stands for the "All" entry. onRefresh keeps it, so a
     * chosen filter survives pull-to-refresh.
     */
    String reportDate = null;
    /**
     * Set to false after the user picks a filter month, so the next page-0 response with months
     * leaves the filter dropdown as it is; that response sets it back to true.
     */
    boolean dateSet = true;
    int totalPages = 1;
    /** Set while a page is asked for, so scrolling asks for the next page only once it is in. */
    boolean isLoading = false;
    /**
     * Maps a dropdown position to the raw month string from the last page-0 response. Both month
     * dropdowns use it, since each lists the months in the same order.
     */
    HashMap<Integer, String> monthMap = new HashMap<>();
    /**
     * Values sent with an export until the user picks another item in the matching dropdown.
     */
    String sundayOTRate = "1x", publicHolidayOTRate = "1x",reportType = "daily";

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = TimeCardFragReportBinding.inflate(inflater, container, false);
        global = new Global(getActivity(), getContext());
        auth = new Auth(global.getDbHandler());
        // Without a login the view is returned bare: no request is made and no listener is
        // attached.
        if (!auth.isLoggedIn()) {
            return binding.getRoot();
        }

        binding.list.setLayoutManager(new LinearLayoutManager(global.getContext()));


        loadData();

        binding.refresh.setOnRefreshListener(this::onRefresh);

        binding.export.setOnClickListener(view -> {
            if (binding.exportFields.getVisibility() == View.VISIBLE) {
                if (reportMonth == null) {
                    Toast.makeText(global.getContext(), getString(R.string.check_all_the_information), Toast.LENGTH_SHORT).show();
                    return;
                }

                // The export button stays disabled until the response arrives, so a second press
                // can't send a duplicate request.
                global.ui(() -> {
                    binding.refresh.setRefreshing(true);
                    binding.export.setEnabled(false);
                    Toast.makeText(global.getContext(), R.string.please_wait, Toast.LENGTH_SHORT).show();
                });
                new Net(global, response -> {

                    // Responses can arrive after the fragment is removed. Handling stops there so
                    // no views or strings are touched.
                    if (!isAdded()) {
                        return;
                    }

                    global.ui(() -> {
                        binding.refresh.setRefreshing(false);
                        binding.export.setEnabled(true);
                    });

                    if (response.success) {
                        try {
                            // A parse failure or a missing field lands in the catch below and
                            // shows the same error toast as a failed request.
                            TimeCardResponse timeCardResponse = Global.gson.fromJson(response.data, TimeCardResponse.class);
                            if (timeCardResponse.isSuccess()) {
                                global.ui(() -> {
                                    // Success closes the form and restores the button label, so
                                    // the next press opens a fresh form.
                                    binding.exportFields.setVisibility(View.GONE);
                                    binding.export.setText(getString(R.string.export));
                                    TimeCard timeCard = new TimeCard();
                                    timeCard.setFile(timeCardResponse.getFile());
                                    timeCard.setData(timeCardResponse.getReport());
                                    new TimeCardReport(global, timeCard).show();
                                });
                            } else {
                                global.ui(() -> Toast.makeText(global.getContext(), getString(R.string.something_went_wrong_try_again), Toast.LENGTH_SHORT).show());
                            }

                        } catch (Exception e) {
                            Log.d("MY_SG-LOG", "onDataReceived: " + e.getMessage());
                            global.ui(() -> Toast.makeText(global.getContext(), getString(R.string.something_went_wrong_try_again), Toast.LENGTH_SHORT).show());
                        }

                    } else {
                        global.ui(() -> Toast.makeText(global.getContext(), getString(R.string.something_went_wrong_try_again), Toast.LENGTH_SHORT).show());
                    }

                }).post(Server.timeCardEndpoint, "user=" + auth.getUser().getId() + "&month=" + Global.makeUrlSafe(reportMonth) + "&sunday_ot_rate=" + Global.makeUrlSafe(sundayOTRate) + "&public_holiday_ot_rate=" + Global.makeUrlSafe(publicHolidayOTRate) + "&report_type=" + Global.makeUrlSafe(reportType));



            } else {
                // Opening the form clears any earlier month choice, so a stale month can't be
                // exported; the rates and report type keep their last values.
                binding.reportMonthSelector.setText("");
                reportMonth = null;
                binding.exportFields.setVisibility(View.VISIBLE);
                binding.export.setText(getString(R.string.continue_text));

            }


        });

        String[] otRateList = global.getActivity().getResources().getStringArray(R.array.ot_rates);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(global.getActivity(), android.R.layout.simple_dropdown_item_1line, otRateList);

        binding.sundayOTRate.setAdapter(arrayAdapter);
        binding.publicHolidayOTRate.setAdapter(arrayAdapter);
        // Only the shown text is set here, and false turns off filtering; the stored rates keep
        // their initial values until an item is clicked.
        binding.sundayOTRate.setText(otRateList[0], false);
        binding.publicHolidayOTRate.setText(otRateList[0], false);


        String[] reportTypes = global.getActivity().getResources().getStringArray(R.array.report_types);
        ArrayAdapter<String> reportTypeAdapter = new ArrayAdapter<>(global.getActivity(), android.R.layout.simple_dropdown_item_1line, reportTypes);

        binding.reportType.setAdapter(reportTypeAdapter);
        binding.reportType.setText(reportTypes[0], false);

        // Positions outside 0 to 2 leave reportType unchanged.
        binding.reportType.setOnItemClickListener((adapterView, view, i, l) -> {
            switch (i){
                case 0:
                    reportType = "daily";
                    break;
                case 1:
                    reportType = "monthly";
                    break;
                case 2:
                    reportType = "payable";
                    break;
            }
        });

        binding.sundayOTRate.setOnItemClickListener((adapterView, view, i, l) -> sundayOTRate = otFromIndex(i));
        binding.publicHolidayOTRate.setOnItemClickListener((adapterView, view, i, l) -> publicHolidayOTRate = otFromIndex(i));


        binding.cancel.setOnClickListener(view -> {

            reportMonth = null;
            binding.exportFields.setVisibility(View.GONE);

            binding.export.setText(getString(R.string.export));

        });

        // The position maps straight to monthMap, because the selector was filled in the same
        // order.
        binding.reportMonthSelector.setOnItemClickListener((adapterView, view, i, l) -> reportMonth = monthMap.get(i));

        binding.reportDate.setOnItemClickListener((adapterView, view, i, l) -> {
            // The filter list has one more entry than monthMap, the trailing "All", so position
            // monthMap.size() clears the filter. For three months, positions 0 to 2 pick a month
            // and 3 means all.
            if (i == monthMap.size()) {
                reportDate = null;
            } else {

                reportDate = monthMap.get(i);
            }
            dateSet = false;
            onRefresh();

        });

        binding.list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = (LinearLayoutManager) binding.list.getLayoutManager();

                if (layoutManager == null) {
                    return;
                }

                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                // Load more if user is close to the end of the list
                if (layoutManager.getItemCount() <= (lastVisibleItem + 2)) {
                    // Example: with 20 rows and row 18 the last visible, 20 <= 20 holds. The next
                    // page is then requested unless one is already loading or page has reached
                    // totalPages.
                    if (page < totalPages && !isLoading) {
                        page++;
                        loadData();
                    }
                }
            }
        });

        binding.list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Check if the current item is the last item
                if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
                    // Leaves 500 pixels of blank space under the final row only.
                    outRect.bottom = 500;
                }
            }
        });


        return binding.getRoot();
    }

    /**
     * Maps a dropdown position to the rate value sent to the server: 1 gives "2x", 2 gives "1.5x",
     * and 0 or any other position gives "1x".
     */
    public String otFromIndex(int index) {
        switch (index) {
            case 1:
                return "2x";
            case 2:
                return "1.5x";
        }
        return "1x";
    }


    /**
     * Resets to page 0 so the response replaces the adapter. monthMap and reportMonth are cleared
     * because that response rebuilds the month lists, while reportDate is kept.
     */
    private void onRefresh() {
        reportMonth = null;
        page = 0;
        monthMap.clear();
        loadData();
    }


    /**
     * Makes the filter dropdown show the first month only on the first page-0 response with
     * months, so later choices stay on screen.
     */
    private boolean firstLoad = true;

    private void loadData() {

        global.ui(() -> binding.refresh.setRefreshing(true));
        // Cleared as soon as any response arrives, even for a fragment no longer added, so a late
        // reply can't block later scroll loads.
        isLoading = true;

        new Net(global, response -> {
            isLoading = false;

            if (!isAdded()) {
                return;
            }

            global.ui(() -> binding.refresh.setRefreshing(false));
            if (response.success) {
                try {
                    TimeCardGetResponse timeCardGetResponse = Global.gson.fromJson(response.data, TimeCardGetResponse.class);
                    if (timeCardGetResponse.isSuccess()) {

                        // Refreshed from every successful response; the scroll listener compares
                        // page against it.
                        totalPages = timeCardGetResponse.getTotal();

                        global.ui(() -> {
                            TimeCardAdapter adapter = (TimeCardAdapter) binding.list.getAdapter();

                            // A null adapter means nothing has loaded yet. On page 0 a new adapter
                            // drops the rows from earlier pages or from another filter.
                            if (adapter == null || page == 0) {
                                adapter = new TimeCardAdapter(timeCardGetResponse.getEntries(), global, this);
                                binding.list.setAdapter(adapter);
                            } else {
                                adapter.addItems(timeCardGetResponse.getEntries());
                            }

                            if (page == 0 && timeCardGetResponse.getMonths() != null && !timeCardGetResponse.getMonths().isEmpty()) {
                                List<String> months = timeCardGetResponse.getMonths();

                                for (int i = 0; i < months.size(); i++) {
                                    String month = months.get(i);
                                    // The response list is overwritten in place with display
                                    // names, while monthMap keeps the raw values sent to the
                                    // server.
                                    months.set(i, convertDateToWords(month));
                                    monthMap.put(i, month);
                                }


                                String[] monthList = months.toArray(new String[0]);


                                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(global.getActivity(), android.R.layout.simple_dropdown_item_1line, monthList);


                                binding.reportMonthSelector.setAdapter(arrayAdapter);


                                // Returns before the filter adapter is replaced, so the month the
                                // user just picked stays shown.
                                if (!dateSet) {
                                    dateSet = true;
                                    return;
                                }

                                // One entry past the months, "All", clears the month filter.
                                String[] filterMonths = months.toArray(new String[months.size() + 1]);
                                filterMonths[months.size()] = global.getContext().getString(R.string.all);

                                ArrayAdapter<String> reportMonths = new ArrayAdapter<>(global.getActivity(), android.R.layout.simple_dropdown_item_1line, filterMonths);
                                binding.reportDate.setAdapter(reportMonths);

                                if (firstLoad) {
                                    binding.reportDate.setText(filterMonths[0], false);
                                    firstLoad = false;
                                }


                            }


                        });

                    } else {
                        global.ui(() -> Toast.makeText(global.getContext(), getString(R.string.something_went_wrong_try_again), Toast.LENGTH_SHORT).show());
                    }

                } catch (Exception e) {
                    global.ui(() -> Toast.makeText(global.getContext(), getString(R.string.something_went_wrong_try_again), Toast.LENGTH_SHORT).show());
                }

            } else {
                global.ui(() -> Toast.makeText(global.getContext(), getString(R.string.something_went_wrong_try_again), Toast.LENGTH_SHORT).show());
            }

        }).post(Server.getTimeCardEndpoint, "user=" + auth.getUser().getId() + "&page=" + page + "&month=" + Global.makeUrlSafe(reportDate));
    }

    /**
     * Turns a "yyyy-MM" month into the full month name, a comma and the year, in the device
     * locale. It pins the day to 01 and parses in English; text that doesn't parse gives
     * "Unknown".
     */
    public static String convertDateToWords(String dateString) {
        // Expected input format: yyyy-MM
        String fullDate = dateString + "-01"; // Append day to make it a valid date

        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat outputFormat = new SimpleDateFormat("MMMM, yyyy", Locale.getDefault());

        try {
            Date date = inputFormat.parse(fullDate);
            return outputFormat.format(date);
        } catch (ParseException e) {
            return "Unknown";
        }
    }

}
