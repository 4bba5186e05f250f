/*
 * Lets ViewModelProvider build HomeViewModel with the fragment's Global, and throws
 * IllegalArgumentException for any other requested class.
 */
package com.quaberel.mysg.ui.home;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.quaberel.mysg.Core.Global;

public class HomeViewModelFactory implements ViewModelProvider.Factory {
    private final Global global;

    public HomeViewModelFactory(Global global) {
        this.global = global;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (modelClass.isAssignableFrom(HomeViewModel.class)) {
            // The unchecked cast holds because the check above admits only HomeViewModel or its
            // supertypes.
            return (T) new HomeViewModel(global);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
