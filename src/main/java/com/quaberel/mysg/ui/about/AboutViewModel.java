/*
 * Holds one fixed placeholder string in LiveData, set when the ViewModel is built, and exposes it
 * read-only through getText.
 */
package com.quaberel.mysg.ui.about;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class AboutViewModel extends ViewModel {

    private final MutableLiveData<String> mText;

    public AboutViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("You will be able to edit this page from Admin panel");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
