/*
 * Shows the about page by filling text views from a page-content JSON reply. onCreateView first
 * renders any copy cached in the settings store under the page-content key, then requests the
 * page-content endpoint through Net. A reply equal to the cached text is dropped; any other reply
 * is rendered and then written to the cache. processAbout parses the JSON, fills the title,
 * subtitle, body, contact details and greeting, swaps the loading view for the main view, and
 * makes links tappable.
 */
package com.quaberel.mysg.ui.about;

import android.os.Bundle;
import android.text.util.Linkify;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.quaberel.mysg.Core.Global;
import com.quaberel.mysg.Core.Net;
import com.quaberel.mysg.Custom.CacheKeys;
import com.quaberel.mysg.Custom.Server;
import com.quaberel.mysg.DataClasses.PageDataResponse;
import com.quaberel.mysg.databinding.FragmentAboutBinding;

import java.util.Objects;

public class AboutFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView, so null means no view currently exists.
     */
    private FragmentAboutBinding binding;
    private Global global;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentAboutBinding.inflate(inflater, container, false);
        global = new Global(getActivity(), getContext());
        // Null means nothing has been cached yet. The contact page reads and writes the same key,
        // so either page can fill this cache for the other.
        String savedPage = global.getDbHandler().getSettings(CacheKeys.pageContent);
        if (savedPage != null) {
            try {
                processAbout(savedPage);
            } catch (Exception e) {
                Log.d("MY_SG-LOG", e.toString());
            }
        }
        new Net(global, resp->{
            if(resp.success) {
                try {
                    // Skips rendering and rewriting the cache when the server sends the same text
                    // already shown from cache. Objects.equals also copes with a null savedPage.
                    if (Objects.equals(resp.data, savedPage)) {
                        return;
                    }
                    processAbout(resp.data);
                    // Stored only after processAbout returns without throwing, so a reply that
                    // fails to parse is never cached.
                    global.getDbHandler().addSetting(CacheKeys.pageContent, resp.data);
                } catch (Exception e) {
                    Log.d("MY_SG-LOG", e.toString());
                    // A reply that cannot be handled closes the whole host activity, not just this
                    // page.
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }else{
                Log.d("MY_SG-LOG", resp.errorMessage);
            }
        }).get(Server.pageContentEndpoint);
        return binding.getRoot();
    }
    /**
     * Gson throws if data is not valid JSON for PageDataResponse; both callers catch and log this.
     */
    private void processAbout(String data){
        // The binding is read once: a reply that comes after onDestroyView has nothing to show.
        FragmentAboutBinding binding = this.binding;
        if (binding == null) return;
        PageDataResponse resp = Global.gson.fromJson(data, PageDataResponse.class);
        if(resp.success){
            // View.post queues the updates on the main thread, where view changes must happen.
            binding.getRoot().post(() -> {
                binding.aboutTitle.setText(resp.about_us.getParagraph_title());
                binding.subtitle.setText(resp.about_us.getSubtitle());
                binding.aboutParagraph.setText(resp.about_us.getParagraph_body());
                binding.contact.setText(resp.contact_us.getContact_details());
                binding.greeting.setText(resp.contact_us.getGreeting());
                binding.loading.setVisibility(View.GONE);
                binding.main.setVisibility(View.VISIBLE);
                // Linkify runs after setText because it turns matches in the text already set into
                // links.
                int flags = Linkify.ALL;
                Linkify.addLinks(binding.subtitle, flags);
                Linkify.addLinks(binding.contact, flags);
                Linkify.addLinks(binding.aboutTitle, flags);
                Linkify.addLinks(binding.aboutParagraph, flags);
                Linkify.addLinks(binding.greeting, flags);
            });
        }else{
            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
