/*
 * Shows the contact page from the same cached page-content JSON the about page uses. onCreateView
 * renders any cached copy, then fetches the page-content endpoint via Net. A reply identical to
 * the cache is ignored; otherwise it is rendered and written to the cache. processContact fills
 * contact details, emails, address, additional data and greeting, and makes them linkable. A tap
 * on the emails field opens a mail app for the first valid address.
 */
package com.quaberel.mysg.ui.contact;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.util.Linkify;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.quaberel.mysg.Core.Global;
import com.quaberel.mysg.Core.Net;
import com.quaberel.mysg.Custom.CacheKeys;
import com.quaberel.mysg.Custom.Server;
import com.quaberel.mysg.DataClasses.PageDataResponse;
import com.quaberel.mysg.databinding.FragmentContactBinding;

import java.util.Objects;

public class ContactFragment extends Fragment {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private FragmentContactBinding binding;
    private Global global;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ContactViewModel contactViewModel =
                new ViewModelProvider(this).get(ContactViewModel.class);

        binding = FragmentContactBinding.inflate(inflater, container, false);
        global = new Global(getActivity(), getContext());
        // Uses the same key as the about page, so whichever page loaded last supplies this cached
        // copy.
        String savedPage = global.getDbHandler().getSettings(CacheKeys.pageContent);
        if (savedPage != null) {
            try {
                processContact(savedPage);
            } catch (Exception e) {
                Log.d("MY_SG-LOG", e.toString());
            }
        }

        new Net(global, resp->{
            if(resp.success) {
                try {
                    // Logs the full reply body before comparing it with the cache.
                    Log.d("MY_SG-LOG", resp.data);
                    // An equal reply means the cached render is already current, so neither the
                    // views nor the cache are touched.
                    if (Objects.equals(resp.data, savedPage)) {
                        return;
                    }
                    processContact(resp.data);
                    // Reached only when processContact did not throw, so unparsable replies never
                    // enter the cache.
                    global.getDbHandler().addSetting(CacheKeys.pageContent, resp.data);
                } catch (Exception e) {
                    Log.d("MY_SG-LOG", e.toString());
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
    private void processContact(String data){
        // The binding is read once: a reply that comes after onDestroyView has nothing to show.
        FragmentContactBinding binding = this.binding;
        if (binding == null) return;
        // Gson throws on malformed JSON; both callers catch this.
        PageDataResponse resp = Global.gson.fromJson(data, PageDataResponse.class);
        if(resp.success){
            // Updates are posted to the root view so they run on the main thread.
            binding.getRoot().post(() -> {
                binding.contactDetails.setText(resp.contact_us.getContact_details());
                binding.emails.setText(resp.contact_us.getEmails());
                // Add clickable Emails
                Linkify.addLinks(binding.emails, Linkify.EMAIL_ADDRESSES);
                binding.emails.setOnClickListener(v -> {
                    String[] emails = resp.contact_us.getEmails().split(",");
                    for (String email : emails) {
                        if (isValidEmail(email.trim())) {
                            openEmailApp(email.trim());
                            break;
                        }
                    }
                });


                binding.address.setText(resp.contact_us.getAddress());
                binding.additionalData.setText(resp.contact_us.getAdditional_data());
                binding.greeting.setText(resp.contact_us.getGreeting());
                binding.loading.setVisibility(View.GONE);
                binding.main.setVisibility(View.VISIBLE);
                int flags = Linkify.ALL;
                Linkify.addLinks(binding.address, flags);
                Linkify.addLinks(binding.additionalData, flags);
                Linkify.addLinks(binding.greeting, flags);
            });
        }else{
            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }
    /**
     * matches() requires the whole string to fit the platform EMAIL_ADDRESS pattern, so callers
     * trim surrounding spaces first.
     */
    private boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * ACTION_SENDTO with a mailto: URI limits handlers to mail apps. The chooser lets the user
     * pick one each time.
     */
    private void openEmailApp(String email) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        startActivity(Intent.createChooser(intent, "Send Email"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
