/*
 * Builds the home screen: a greeting chosen by the device's hour, a headline and admin notice,
 * collapsible link categories, a rotating ad carousel, the day's prayer times, and a date line
 * that alternates with the Hijri date. Home content and ads are first drawn from strings cached in
 * DBHandler settings and then refetched through Net. A fetched body identical to the cache is
 * skipped, and a new one is drawn and written back. HomeViewModel replays cached home content
 * through LiveData into processLinks. Each network callback checks binding or isDetached first,
 * since onDestroyView nulls binding and stops the date and ad handlers.
 */
package com.quaberel.mysg.ui.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavOptions;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.quaberel.mysg.Core.DBHandler;
import com.quaberel.mysg.Core.Global;
import com.quaberel.mysg.Core.Net;
import com.quaberel.mysg.Custom.Auth;
import com.quaberel.mysg.Custom.CacheKeys;
import com.quaberel.mysg.Custom.Popup;
import com.quaberel.mysg.Custom.Server;
import com.quaberel.mysg.DataClasses.AddsList;
import com.quaberel.mysg.DataClasses.Ads;
import com.quaberel.mysg.DataClasses.DateResponse;
import com.quaberel.mysg.DataClasses.HomeContent;
import com.quaberel.mysg.DataClasses.HomeLink;
import com.quaberel.mysg.DataClasses.License;
import com.quaberel.mysg.DataClasses.SalatTime;
import com.quaberel.mysg.LinkViewer;
import com.quaberel.mysg.Main;
import com.quaberel.mysg.R;
import com.quaberel.mysg.databinding.FragmentHomeBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public class HomeFragment extends Fragment {

    /**
     * Set in onCreateView and nulled in onDestroyView; callbacks and runnables that outlive the
     * view return early when it is null.
     */
    private FragmentHomeBinding binding;
    private Global global;
    /**
     * Drives the date toggle; timeRunnable reposts itself, so onDestroyView must clear this
     * handler's whole queue to end the loop.
     */
    private Handler timeHandler;
    private Runnable timeRunnable;
    /**
     * Runs the ad carousel; processAdsData removes the previous adRunnable before posting a new
     * one, so one refresh does not add a second rotation.
     */
    private Handler adHandler;
    private Runnable adRunnable;
    /**
     * Filled in by loadArabicDate's network callback; while it is null the toggle keeps showing
     * the English date.
     */
    private String arabicDate = null;
    /**
     * Records which date the toggle showed last, so the next run of timeRunnable can flip to the
     * other one.
     */
    private Boolean showingArabic = false;
    /**
     * Same DBHandler as global.getDbHandler(); processHomeData uses it to remember which admin
     * notice was already shown.
     */
    DBHandler dbHandler;

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState

    ) {

        global = new Global(getActivity(), getContext());
        Auth auth = new Auth(global.getDbHandler());
        dbHandler = global.getDbHandler();

        binding = FragmentHomeBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        HomeViewModelFactory factory = new HomeViewModelFactory(global);
        HomeViewModel viewModel = new ViewModelProvider(this, factory).get(HomeViewModel.class);
        // Fires with the cached content that HomeViewModel posted at construction. processLinks
        // clears the container first, so a later rebuild from processHomeData replaces the links
        // instead of duplicating them.
        viewModel.getHomeLinks().observe(getViewLifecycleOwner(), content -> {
            if (content != null && content.getHomeLinks() != null) {
                processLinks(content);
            }
        });

        // Bound to the main looper, so adRunnable's delayed runs happen on the UI thread.
        adHandler = new Handler(global.getContext().getMainLooper());

        TextView headline = root.findViewById(R.id.headline);
        headline.setSelected(true);
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int greeting;
        // Hour ranges are 5–11 morning, 12–16 afternoon, 17–19 evening, and everything else (20–4)
        // night; for example, hour 17 gives good_evening and hour 4 gives good_night.
        if (hour >= 5 && hour < 12) {
            greeting = R.string.good_morning;
        } else if (hour >= 12 && hour < 17) {
            greeting = R.string.good_afternoon;
        } else if (hour >= 17 && hour < 20) {
            greeting = R.string.good_evening;
        } else {
            greeting = R.string.good_night;
        }
        // Logged-in users see their name on the first line, with the greeting on the second.
        if (auth.isLoggedIn()) {
            binding.helloUser.setText(getString(R.string.hello) + " " + auth.getUser().getName() + "\n" + getString(greeting));
        } else {
            binding.helloUser.setText(getString(R.string.hello) + "\n" + getString(greeting));
        }

        // Cached home JSON is drawn at once, so the screen is filled before the network answers; a
        // parse failure is only logged.
        String savedHomeData = global.getDbHandler().getSettings(CacheKeys.homeContent);
        if (savedHomeData != null) {
            try {
                processHomeData(savedHomeData, root);
            } catch (Exception e) {
                Log.d("MY_SG-LOG", e.toString());
            }
        }
        // Always refetches. Passing the cached string lets the callback skip drawing and saving
        // when the server returns the same text.
        loadHomeContent(savedHomeData, root);

        String savedAds = global.getDbHandler().getSettings(CacheKeys.adsContent);
        if (savedAds != null) {
            try {
                processAdsData(savedAds);
            } catch (Exception e) {
                Log.d("MY_SG-LOG", e.toString());
            }
        }
        loadAds(savedAds);

        // The prayer-times URL takes the device's current date as dd-MM-yyyy with English digits.
        String dateToday = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new Date());
        new Net(global, response -> {
            if (response.success) {
                // isDetached covers only detachment from the activity, so binding is checked again
                // on the UI thread below, because the view can be destroyed earlier.
                if (isDetached()) return;
                try {
                    SalatTime timeTable = Global.gson.fromJson(response.data, SalatTime.class);
                    SalatTime.Timings timings = timeTable.getData().getTimings();
                    String sunrise = convertTo12HourFormat(timings.getSunrise());
                    String fajr = convertTo12HourFormat(timings.getFajr());
                    String dhuhr = convertTo12HourFormat(timings.getDhuhr());
                    String asr = convertTo12HourFormat(timings.getAsr());
                    String maghrib = convertTo12HourFormat(timings.getMaghrib());
                    String isha = convertTo12HourFormat(timings.getIsha());
                    String sunset = convertTo12HourFormat(timings.getSunset());

                    // The 12-hour sunset text is what loadArabicDate parses to decide whether to
                    // fetch today's or tomorrow's Hijri date.
                    loadArabicDate(sunset);

                    // View updates are posted to the UI thread and rechecked against a null
                    // binding there, since the view may be gone by the time the post runs.
                    global.getActivity().runOnUiThread(() -> {
                        if (binding == null) return;
                        binding.sunriseTime.setText(sunrise);
                        binding.fajrTime.setText(fajr);
                        binding.dhuhrTime.setText(dhuhr);
                        binding.asrTime.setText(asr);
                        binding.maghribTime.setText(maghrib);
                        binding.ishaTime.setText(isha);
                        binding.sunsetTime.setText(sunset);
                    });
                } catch (Exception e) {
                    Log.d("MY_SG-LOG", e.toString());
                }
            }
        }).get(Server.salatTimesAPI + dateToday + "?latitude=1.3521&longitude=103.8198&method=11");

        binding.salatButton.setOnClickListener(v -> {
            if (binding.salatTable.getVisibility() == View.GONE) {
                binding.salatTable.setVisibility(View.VISIBLE);
                binding.salatArrow.setImageResource(R.drawable.arrow_up);
            } else {
                binding.salatTable.setVisibility(View.GONE);
                binding.salatArrow.setImageResource(R.drawable.arrow_down);
            }
        });
        binding.linksButton.setOnClickListener(v -> {
            if (binding.linkContainer.getVisibility() == View.GONE) {
                binding.linkContainer.setVisibility(View.VISIBLE);
                binding.linksArrow.setImageResource(R.drawable.arrow_up);
            } else {
                binding.linkContainer.setVisibility(View.GONE);
                binding.linksArrow.setImageResource(R.drawable.arrow_down);
            }
        });

        // Alternates between the English and the Hijri date
        timeHandler = new Handler();
        timeRunnable = new Runnable() {
            @Override
            public void run() {
                if (binding == null) return;
                // Reposting has two stages: a 3 s post that then schedules this runnable 8 s
                // later, so the date flips every 11 s. It is queued before the flip below, so the
                // cycle keeps going whichever branch runs.
                timeHandler.postDelayed(() -> {
                    timeHandler.postDelayed(timeRunnable, 8000);
                }, 3000);

                // Until loadArabicDate's callback sets arabicDate, every run takes the else branch
                // and keeps the English date visible.
                if (arabicDate != null && !showingArabic) {
                    binding.englishDate.setVisibility(View.GONE);
                    binding.arabicDate.setText(arabicDate);
                    binding.arabicDate.setVisibility(View.VISIBLE);
                    showingArabic = true;
                } else {
                    binding.arabicDate.setVisibility(View.GONE);
                    binding.englishDate.setVisibility(View.VISIBLE);
                    showingArabic = false;
                }
            }
        };
        timeHandler.post(timeRunnable);

        // Pull-to-refresh passes null instead of the cached strings, so any changed or unchanged
        // body is drawn and saved. Each loader turns the spinner off when it answers.
        binding.main.setOnRefreshListener(() -> {
            if (!Global.isNetworkConnected(getContext())) {
                global.toast(root, "No internet!", Snackbar.LENGTH_SHORT);
                binding.main.setRefreshing(false);
                return;
            }
            loadHomeContent(null, root);
            loadAds(null);
        });

        // The dialog appears only for a successful response whose enable flag is false. A failed
        // request is just logged and the app carries on.
        new Net(global, response -> {
            if (response.success) {
                if (isDetached()) return;

                License license = Global.gson.fromJson(response.data, License.class);
                if (!license.isEnable()) {
                    global.getActivity().runOnUiThread(() -> {
                        new AlertDialog.Builder(global.getActivity())
                                .setTitle("App server failure")
                                .setMessage(license.getMessage())
                                .setCancelable(false)
                                .setPositiveButton("I understand", (dialog, which) -> {
                                    global.getActivity().finish();
                                })
                                .show();
                    });
                }
            } else {
                Log.d("MY_SG-LOG", response.errorMessage);
            }
        }).get(Server.licenseURL);

        // Pops the stack back to nav_home, keeping nav_home itself, and reuses nav_posts if it is
        // already on top instead of stacking another copy.
        binding.tabPosts.setOnClickListener(v -> {
            Main mainActivity = (Main) getActivity();
            if (mainActivity != null) {
                mainActivity.getNavController().navigate(R.id.nav_posts, null,
                        new NavOptions.Builder()
                                .setLaunchSingleTop(true)
                                .setPopUpTo(R.id.nav_home, false)
                                .build());
            } else {
                global.toast(root, "Error try again!", Snackbar.LENGTH_SHORT);
            }
        });
        // Unlike the posts tab, this tab and the rates tab navigate with default options, adding a
        // new back-stack entry on each tap.
        binding.tabTimecard.setOnClickListener(v -> {
            Main mainActivity = (Main) getActivity();
            if (mainActivity != null) {
                mainActivity.getNavController().navigate(R.id.nav_time_card);
            } else {
                global.toast(root, "Error try again!", Snackbar.LENGTH_SHORT);
            }
        });
        binding.tabGold.setOnClickListener(v -> {
            Main mainActivity = (Main) getActivity();
            if (mainActivity != null) {
                mainActivity.getNavController().navigate(R.id.nav_rates);
            } else {
                global.toast(root, "Error try again!", Snackbar.LENGTH_SHORT);
            }
        });

        return root;
    }

    /**
     * Fetches the Hijri date for the current Singapore day, or for the next day once sunset has
     * passed, and stores the text in arabicDate. An unparsable sunset returns without fetching,
     * which leaves the toggle on the English date.
     */
    private void loadArabicDate(String sunsetTime12H) {
        int sunsetHour, sunsetMinute;
        try {
            // The text came from convertTo12HourFormat, which formats with the default locale, so
            // parsing with that same locale reads its AM/PM marker back. If that conversion
            // failed, the raw 24-hour text lands here, fails this pattern, and ends the method.
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.getDefault());
            Calendar sunsetCal = Calendar.getInstance();
            sunsetCal.setTime(Objects.requireNonNull(sdf.parse(sunsetTime12H)));
            sunsetHour = sunsetCal.get(Calendar.HOUR_OF_DAY);
            sunsetMinute = sunsetCal.get(Calendar.MINUTE);
        } catch (Exception e) {
            Log.d("MY_SG-LOG", "Invalid sunset time format: " + sunsetTime12H);
            return;
        }

        // Reads the current time in the Singapore zone, so the sunset comparison does not depend
        // on the device's time zone setting.
        Calendar singaporeCal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Singapore"));
        int currentHour = singaporeCal.get(Calendar.HOUR_OF_DAY);
        int currentMinute = singaporeCal.get(Calendar.MINUTE);

        // From sunset on the next day's date is used for the Hijri lookup, as the Hijri day begins
        // at sunset
        boolean adjustDay = false;
        // Example: a sunset of "07:10 PM" becomes 19:10. At 18:59 the current day is requested;
        // from 19:10 on, the next day is.
        if (currentHour > sunsetHour || (currentHour == sunsetHour && currentMinute >= sunsetMinute)) {
            adjustDay = true;
        }

        if (adjustDay) {
            // add rolls the month and year over, so the last day of a month becomes the 1st of the
            // next month.
            singaporeCal.add(Calendar.DAY_OF_MONTH, 1);
        }

        String dateToFetch = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(singaporeCal.getTime());
        new Net(global, response -> {
            if (response.success) {
                if (isDetached()) return;
                try {
                    DateResponse dateResponse = Global.gson.fromJson(response.data, DateResponse.class);
                    // Stored as year, English month name and day; no view is touched here, because
                    // timeRunnable shows the text on its next run.
                    arabicDate = dateResponse.getData().getHijri().getYear() +
                            " " +
                            dateResponse.getData().getHijri().getMonth().getEn() +
                            " " +
                            dateResponse.getData().getHijri().getDay();
                } catch (Exception e) {
                    Log.d("MY_SG-LOG", e.toString());
                }
            } else {
                Log.d("MY_SG-LOG", response.errorMessage);
            }
        }).get(Server.hijriDateAPI + dateToFetch);
    }

    /**
     * Fetches the ads JSON, stops the refresh spinner on any answer while the view exists, and
     * rebuilds the carousel and cache only when the body differs from savedAds.
     */
    private void loadAds(String savedAds) {
        new Net(global, response -> {
            if (binding == null) return;
            // post runs setRefreshing on the view's UI thread.
            binding.main.post(() -> binding.main.setRefreshing(false));
            if (response.success) {
                try {
                    // Skipping an unchanged body keeps the running carousel at its current ad
                    // instead of restarting it at the first one.
                    if (Objects.equals(response.data, savedAds)) return;
                    processAdsData(response.data);
                    // Cached only after processAdsData returns without throwing, so a body Gson
                    // cannot parse is not saved.
                    global.getDbHandler().addSetting(CacheKeys.adsContent, response.data);
                } catch (Exception e) {
                    Log.d("MY_SG-LOG", e.toString());
                }
            } else {
                Log.d("MY_SG-LOG", response.errorMessage);
            }
        }).get(Server.adsEndpoint);
    }

    /**
     * Fetches home content with the same pattern as loadAds: stop the spinner, skip a body equal
     * to savedHomeData, otherwise draw it and then cache it.
     */
    private void loadHomeContent(String savedHomeData, View root) {
        new Net(global,
                response -> {
                    if (binding == null) return;
                    global.ui(() -> binding.main.setRefreshing(false));
                    if (response.success) {
                        try {
                            if (Objects.equals(response.data, savedHomeData)) return;
                            processHomeData(response.data, root);
                            // Saved only after processHomeData returns without throwing; its Gson
                            // parse runs synchronously, so a malformed body is never cached.
                            global.getDbHandler().addSetting(CacheKeys.homeContent, response.data);
                        } catch (Exception e) {
                            Log.d("MY_SG-LOG", e.toString());
                        }
                    } else {
                        Log.d("MY_SG-LOG", response.errorMessage);
                    }
                })
                .get(Server.homeEndpoint);
    }

    /**
     * Parses the ads list and, if it is non-empty, shows the first ad at once, wires the previous
     * and next buttons, and starts a 10 s auto-advance. All three share the one-element
     * currentAdIndex array, since lambdas can capture only effectively final locals. An empty list
     * leaves the old rotation stopped and the ad views as they were.
     */
    private void processAdsData(String data) {
        if (isDetached()) return;
        // Stops the old rotation before building a new one, so a refresh does not leave two timers
        // advancing.
        if (adRunnable != null) {
            adHandler.removeCallbacks(adRunnable);
        }
        AddsList addsList = Global.gson.fromJson(data, AddsList.class);
        List<Ads> ads = addsList.getAds();
        // This guard also keeps the modulo arithmetic below from dividing by zero.
        if (!ads.isEmpty()) {
            final int totalAds = ads.size();
            final int[] currentAdIndex = {0};
            Runnable showAds = () -> {
                if (binding == null) return;
                // runOnUiThread runs at once when already on the UI thread and posts otherwise, so
                // showAds works from both the button listeners and a network callback.
                global.getActivity().runOnUiThread(() -> {
                    Ads ad = ads.get(currentAdIndex[0]);
                    Glide.with(global.getContext())
                            .load(Server.adsResPath + ad.getImage())
                            .fitCenter()
                            .into(binding.adImage);
                    binding.adTitle.setText(ad.getTitle());
                    binding.adSubtitle.setText(ad.getContent());
                    binding.addBody.setVisibility(View.VISIBLE);
                    // The listener is cleared for ads without a URL, so a tap does not open the
                    // previous ad's link.
                    if (ad.getUrl() != null) {
                        binding.adImage.setOnClickListener(v -> Global.openLinkInBrowser(global.getContext(), ad.getUrl()));
                    } else {
                        binding.adImage.setOnClickListener(null);
                    }
                });
            };
            showAds.run();
            binding.adPrevious.setOnClickListener(v -> {
                // Adding totalAds before the modulo keeps the index non-negative; with 3 ads,
                // index 0 becomes (0 - 1 + 3) % 3 = 2.
                currentAdIndex[0] = (currentAdIndex[0] - 1 + totalAds) % totalAds;
                showAds.run();
            });
            binding.adNext.setOnClickListener(v -> {
                // Wraps past the end; with 3 ads, index 2 becomes (2 + 1) % 3 = 0. Manual taps do
                // not reset the 10 s timer.
                currentAdIndex[0] = (currentAdIndex[0] + 1) % totalAds;
                showAds.run();
            });
            adRunnable = new Runnable() {
                @Override
                public void run() {
                    if (binding == null) return;
                    // Advances before showing. The first run comes 10 s after the first ad was
                    // shown, and later runs repeat every 10 s.
                    currentAdIndex[0] = (currentAdIndex[0] + 1) % totalAds;
                    showAds.run();
                    adHandler.postDelayed(this, 10000);
                }
            };
            adHandler.postDelayed(adRunnable, 10000);
        }
    }

    /**
     * Parses synchronously, so Gson errors reach the caller's catch, then posts the view work onto
     * root: the headline card, the admin notice and the link list. Nothing is drawn when the
     * content's success flag is false.
     */
    private void processHomeData(String data, View root) {
        if (isDetached()) return;
        HomeContent homeContent = Global.gson.fromJson(data, HomeContent.class);
        if (homeContent.isSuccess()) {
            if (binding == null) return;
            root.post(() -> {
                // An empty or missing headline leaves the card in whatever visibility it already
                // had.
                if (homeContent.getHeadline() != null && !homeContent.getHeadline().isEmpty()) {
                    binding.headline.setText(homeContent.getHeadline());
                    binding.headlineCard.setVisibility(View.VISIBLE);
                }
                if (homeContent.getAdminNotice() != null && !homeContent.getAdminNotice().isEmpty()) {
                    String savedDate = dbHandler.getSettings("adminNoticeDate");
                    String savedHash = dbHandler.getSettings("adminNoticeHash");

                    // The notice shows again whenever its hash or its date differs from the stored
                    // pair. Both are saved right after it is shown, so the same notice on the same
                    // date appears once.
                    if (!homeContent.getAdminNoticeHash().equals(savedHash) || !homeContent.getDate().equals(savedDate)) {
                        Popup.showPopUp(global.getContext(), getString(R.string.message), homeContent.getAdminNotice());

                        dbHandler.addSetting("adminNoticeDate", homeContent.getDate());
                        dbHandler.addSetting("adminNoticeHash", homeContent.getAdminNoticeHash());
                    }
                }
                if (homeContent.getHomeLinks() != null) {
                    processLinks(homeContent);
                }
            });
        }
    }

    /**
     * Rebuilds linkContainer from scratch. Each category gets a header row and a collapsed
     * container of link rows, with 10 dp gaps between links and between categories but none after
     * the last of either. Clearing first means repeated calls from the LiveData observer and from
     * processHomeData replace the list instead of appending to it.
     */
    private void processLinks(HomeContent homeContent) {
        if (binding == null) return;
        binding.linkContainer.removeAllViews();
        for (int i = 0; i < homeContent.getHomeLinks().size(); i++) {
            String linkCategory = homeContent.getHomeLinks().get(i).getCategory();
            List<HomeLink> homeLinksList = homeContent.getHomeLinks().get(i).getList();
            View linkCategoryView = getLayoutInflater().inflate(R.layout.link_category, null);
            TextView name = linkCategoryView.findViewById(R.id.name);
            name.setText(linkCategory);
            LinearLayout categoryContainer = new LinearLayout(global.getContext());
            categoryContainer.setOrientation(LinearLayout.VERTICAL);
            // Categories start collapsed; the header's click listener below toggles the container
            // and its arrow.
            categoryContainer.setVisibility(View.GONE);
            // A gap sits above the first link, separating it from the header.
            categoryContainer.addView(getGap());
            for (HomeLink link : homeLinksList) {
                View linkView = getLayoutInflater().inflate(R.layout.homelink, null);
                TextView linkName = linkView.findViewById(R.id.name);
                TextView linkDescription = linkView.findViewById(R.id.description);
                ImageView linkIcon = linkView.findViewById(R.id.icon);
                ImageButton buttonVisit = linkView.findViewById(R.id.buttonVisit);
                linkName.setText(link.getName());
                Glide.with(global.getContext())
                        .load(Server.linkIconPath + link.getImage())
                        .fitCenter()
                        .into(linkIcon);
                // The visit button opens the link in LinkViewer through the "link" extra; tapping
                // the row itself only swaps the description text.
                buttonVisit.setOnClickListener(view -> {
                    startActivity(new Intent(global.getContext(), LinkViewer.class)
                            .putExtra("link", link.getLink()));
                });
                linkView.setOnClickListener(view -> {
                    // Compares against the placeholder string: placeholder text becomes the
                    // description, and any other text becomes the placeholder.
                    if (linkDescription.getText().equals(getString(R.string.tap_to_learn_more))) {
                        linkDescription.setText(link.getDescription());
                    } else {
                        linkDescription.setText(getString(R.string.tap_to_learn_more));
                    }
                });
                categoryContainer.addView(linkView);
                // Leaves out the gap after the last link of a category.
                if (homeLinksList.indexOf(link) != homeLinksList.size() - 1) {
                    categoryContainer.addView(getGap());
                }
            }

            ImageView arrow = linkCategoryView.findViewById(R.id.menuToggle);
            linkCategoryView.setOnClickListener(v -> {
                if (categoryContainer.getVisibility() == View.GONE) {
                    categoryContainer.setVisibility(View.VISIBLE);
                    arrow.setImageResource(R.drawable.arrow_up);
                } else {
                    categoryContainer.setVisibility(View.GONE);
                    arrow.setImageResource(R.drawable.arrow_down);
                }
            });

            binding.linkContainer.addView(linkCategoryView);
            binding.linkContainer.addView(categoryContainer);

            // Leaves out the gap after the last category.
            if (i != homeContent.getHomeLinks().size() - 1) {
                binding.linkContainer.addView(getGap());
            }
        }
    }

    /**
     * Nulling binding is what all the callbacks' null checks rely on, and both handlers are
     * stopped so neither loop keeps posting into a dead view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // Also drops a queued step between two runs, which would start a second chain.
        timeHandler.removeCallbacksAndMessages(null);
        // adRunnable stays null until some ads list was non-empty.
        if (adRunnable != null) {
            adHandler.removeCallbacks(adRunnable);
        }
    }

    /**
     * A 10 dp spacer: density 2.0 gives 20 px, and the int cast truncates, so density 1.5 gives 15
     * px.
     */
    private View getGap() {
        View space = new View(global.getContext());
        space.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (getResources().getDisplayMetrics().density * 10)
        ));
        return space;
    }

    /**
     * Turns "HH:mm" into "hh:mm a" in the default locale, e.g. "19:10" becomes "07:10 PM" with an
     * English locale. parse(String) reads only the leading part, so trailing text after the
     * minutes is ignored. Input that fails to parse is returned unchanged.
     */
    public static String convertTo12HourFormat(String time24) {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("HH:mm");
            SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm a");
            Date date = inputFormat.parse(time24);
            return outputFormat.format(date);
        } catch (Exception e) {
            return time24;
        }
    }
}
