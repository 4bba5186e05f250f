/*
 * Holds HomeFragment's home content as LiveData, seeded once at construction from the cached home
 * JSON in DBHandler settings. A value is posted only when the cache parses, reports success and
 * has links; a parse failure is printed and leaves the LiveData empty. Nothing is fetched from the
 * network here.
 */
package com.quaberel.mysg.ui.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quaberel.mysg.Core.Global;
import com.quaberel.mysg.Custom.CacheKeys;
import com.quaberel.mysg.DataClasses.HomeContent;

public class HomeViewModel extends ViewModel {

    private final MutableLiveData<HomeContent> homeContent = new MutableLiveData<>();
    private final Global global;

    public HomeViewModel(Global global) {
        this.global = global;
        fetchHomeLinks();
    }

    public LiveData<HomeContent> getHomeLinks() {
        return homeContent;
    }

    private void fetchHomeLinks() {
        String savedHomeContent = global.getDbHandler().getSettings(CacheKeys.homeContent);
        if (savedHomeContent != null) {
            try {
                HomeContent homeContent = Global.gson.fromJson(savedHomeContent, HomeContent.class);
                if (homeContent.isSuccess() && homeContent.getHomeLinks() != null) {
                    // postValue delivers the value to observers on the main thread.
                    this.homeContent.postValue(homeContent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
