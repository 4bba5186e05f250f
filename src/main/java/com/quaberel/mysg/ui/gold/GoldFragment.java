/*
 * Lists rates as cards loaded from the gold-update endpoint, with pull-to-refresh. loadData clears
 * the card list, shows the refresh spinner and posts to the endpoint via Net. The callback then
 * hides the spinner, parses a GoldRateResponse, and adds one rate_card view per update, or shows
 * the empty view when there are none. A refresh gesture hides the list and empty views, shows the
 * loading view and calls loadData again. All view changes in the callback go through global.ui.
 */
package com.quaberel.mysg.ui.gold;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.quaberel.mysg.Core.Global;
import com.quaberel.mysg.Core.Net;
import com.quaberel.mysg.Custom.Server;
import com.quaberel.mysg.DataClasses.GoldRateResponse;
import com.quaberel.mysg.DataClasses.GoldUpdate;
import com.quaberel.mysg.R;
import com.quaberel.mysg.databinding.FragementGoldBinding;

public class GoldFragment extends Fragment {
    /**
     * Created in onCreateView and reused by loadData and its callback on every refresh.
     */
    FragementGoldBinding binding;
    Global global;
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragementGoldBinding.inflate(inflater, container, false);
        global = new Global(getActivity(), getContext());
        loadData(inflater);
        // Hides stale content first, so only the loading view shows until the new reply arrives.
        binding.swipeRefresh.setOnRefreshListener(() -> {
            binding.scroll.setVisibility(View.GONE);
            binding.empty.setVisibility(View.GONE);
            binding.loading.setVisibility(View.VISIBLE);
            loadData(inflater);
        });
        return binding.getRoot();
    }
    private void loadData(final LayoutInflater inflater){
        // Clearing first keeps a refresh from adding a second set of cards after the old ones.
        binding.list.removeAllViews();
        binding.swipeRefresh.setRefreshing(true);
        new Net(global, resp->{
            // A response that arrives after the fragment is removed is ignored.
            if(!isAdded()){
                return;
            }
            if(resp.success){
                try{
                    // The spinner and loading view are cleared before parsing, so they stop even
                    // when parsing throws.
                    global.ui(()->{
                        binding.loading.setVisibility(View.GONE);
                        binding.swipeRefresh.setRefreshing(false);
                    });
                    GoldRateResponse rateResponse = Global.gson.fromJson(resp.data, GoldRateResponse.class);
                    if(rateResponse.isSuccess()){
                        // An empty list shows the empty view, and the loop below then adds no
                        // cards.
                        if(rateResponse.getUpdates().isEmpty()){
                            global.ui(()->{
                                binding.empty.setVisibility(View.VISIBLE);
                                binding.list.setVisibility(View.GONE);
                            });
                        }
                        for(GoldUpdate update : rateResponse.getUpdates()){
                            global.ui(new Runnable() {
                                @Override
                                public void run() {
                                    // Inflated with no parent, so the card has no layout params
                                    // until addView gives it LinearLayout defaults. That is why
                                    // the params are read only after addView.
                                    View child = inflater.inflate(R.layout.rate_card, null);
                                    TextView rate = child.findViewById(R.id.rate);
                                    TextView source = child.findViewById(R.id.rateSource);
                                    TextView time  = child.findViewById(R.id.rateTime);
                                    ImageView image = child.findViewById(R.id.rateIcon);
                                    // Only type DOLLAR swaps the icon; any other type keeps the
                                    // card layout's own image.
                                    if(update.getType().equals("DOLLAR")){
                                        image.setImageResource(R.drawable.dollar);
                                    }
                                    rate.setText(update.getRate());
                                    source.setText(update.getSource());
                                    time.setText(getString(R.string.last_updated) + update.getUpdate_time());
                                    binding.list.addView(child);
                                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                                    // This is a 30-pixel bottom margin that spaces the cards; the
                                    // value is in raw pixels, not dp.
                                    params.setMargins(0, 0, 0, 30);
                                    child.setLayoutParams(params);
                                }
                            });
                        }
                        // Shows the scroll container again after a refresh gesture hid it.
                        if(!rateResponse.getUpdates().isEmpty()){
                            global.ui(()->{
                                binding.scroll.setVisibility(View.VISIBLE);
                                binding.list.setVisibility(View.VISIBLE);
                                binding.empty.setVisibility(View.GONE);
                            });
                        }
                    }else{
                        // With success false in the body, only a toast is shown and no cards are
                        // added.
                        global.ui(()-> Toast.makeText(getContext(), getString(R.string.failed_to_get_gold_rate), Toast.LENGTH_LONG).show());
                        Log.d("MY_SG-LOG", "Failed to get gold rate");
                    }
                } catch (Exception e) {
                    global.ui(()-> Toast.makeText(getContext(), getString(R.string.failed_to_get_gold_rate), Toast.LENGTH_LONG).show());
                    Log.d("MY_SG-LOG", "Failed to get gold rate: "+e.getMessage());
                }
            }else{
                // On a failed request the success branch's clearing never ran, so the spinner and
                // loading view are cleared here.
                global.ui(()-> {
                    binding.loading.setVisibility(View.GONE);
                    binding.swipeRefresh.setRefreshing(false);
                    Toast.makeText(getContext(), getString(R.string.failed_to_get_gold_rate), Toast.LENGTH_LONG).show();
                });
                Log.d("MY_SG-LOG", "Failed to get gold rate: "+resp.errorMessage);
            }
        }).post(Server.goldUpdateEndpoint, "key=1");
    }

}
