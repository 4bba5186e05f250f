/*
 * Wraps the profile form layout, a ScrollView holding the name, occupation, company name, daily
 * basic, monthly basic and normal OT rate inputs plus two buttons, in an object with one final
 * field per view. Callers either inflate the layout through one of the two inflate methods or pass
 * an already inflated view to bind. Both routes end in bind, which resolves every child by id in a
 * fixed order and only then calls the private constructor. A missing child aborts binding with a
 * NullPointerException naming that id, so a returned binding has every field set.
 */
package com.quaberel.mysg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quaberel.mysg.R;

/**
 * Instances come only from bind, since the constructor is private, and every field is final, so
 * the view references never change after binding.
 */
public final class TimeCardFragProfileBinding implements ViewBinding {
    /**
     * The view given to bind, cast to ScrollView; main holds the same object.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final MaterialButton calcOnePointFive;

    @NonNull
    public final TextInputEditText companyNameInput;

    @NonNull
    public final TextInputLayout companyNameInputLayout;

    @NonNull
    public final TextInputEditText dailyBasicInput;

    @NonNull
    public final TextInputLayout dailyBasicInputLayout;

    /**
     * Not found by a child lookup: bind casts the root itself, so this field and getRoot() refer
     * to one view.
     */
    @NonNull
    public final ScrollView main;

    @NonNull
    public final TextInputEditText monthlyBasicInput;

    @NonNull
    public final TextInputLayout monthlyBasicInputLayout;

    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final TextInputLayout nameInputLayout;

    /**
     * Unlike the other text inputs, this one has no matching TextInputLayout field, so errors or
     * hints for it cannot be set through a layout field here.
     */
    @NonNull
    public final TextInputEditText normalOtRate;

    @NonNull
    public final TextInputEditText occupationInput;

    @NonNull
    public final TextInputLayout occupationInputLayout;

    @NonNull
    public final MaterialButton saveButton;

    /**
     * Only stores what bind found. Parameter order must match the argument order in bind, because
     * several parameters share a type and a swapped pair would still compile while wiring the
     * wrong views.
     */
    private TimeCardFragProfileBinding(@NonNull ScrollView rootView, @NonNull MaterialButton calcOnePointFive,
                                       @NonNull TextInputEditText companyNameInput,
                                       @NonNull TextInputLayout companyNameInputLayout,
                                       @NonNull TextInputEditText dailyBasicInput,
                                       @NonNull TextInputLayout dailyBasicInputLayout, @NonNull ScrollView main,
                                       @NonNull TextInputEditText monthlyBasicInput,
                                       @NonNull TextInputLayout monthlyBasicInputLayout,
                                       @NonNull TextInputEditText nameInput, @NonNull TextInputLayout nameInputLayout,
                                       @NonNull TextInputEditText normalOtRate,
                                       @NonNull TextInputEditText occupationInput,
                                       @NonNull TextInputLayout occupationInputLayout,
                                       @NonNull MaterialButton saveButton) {
        this.rootView = rootView;
        this.calcOnePointFive = calcOnePointFive;
        this.companyNameInput = companyNameInput;
        this.companyNameInputLayout = companyNameInputLayout;
        this.dailyBasicInput = dailyBasicInput;
        this.dailyBasicInputLayout = dailyBasicInputLayout;
        this.main = main;
        this.monthlyBasicInput = monthlyBasicInput;
        this.monthlyBasicInputLayout = monthlyBasicInputLayout;
        this.nameInput = nameInput;
        this.nameInputLayout = nameInputLayout;
        this.normalOtRate = normalOtRate;
        this.occupationInput = occupationInput;
        this.occupationInputLayout = occupationInputLayout;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so layout_ attributes on the XML root are not
     * turned into layout params until the caller adds the view to a container.
     */
    @NonNull
    public static TimeCardFragProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimeCardFragProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params suited to parent without
        // attaching. Attaching happens separately below, so bind always receives the layout's own
        // root rather than parent, which is what the inflater would return with true.
        View root = inflater.inflate(R.layout.time_card_frag_profile, parent, false);
        // When attachToParent is true, parent must be non-null or addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimeCardFragProfileBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // Each lookup stores its id in id before searching, so a break carries the failing id out.
        // The lookup order decides which id is reported when several are missing.
        missingId: {
            id = R.id.calcOnePointFive;
            MaterialButton calcOnePointFive = ViewBindings.findChildViewById(rootView, id);
            if (calcOnePointFive == null) {
                break missingId;
            }

            id = R.id.companyNameInput;
            TextInputEditText companyNameInput = ViewBindings.findChildViewById(rootView, id);
            if (companyNameInput == null) {
                break missingId;
            }

            id = R.id.companyNameInputLayout;
            TextInputLayout companyNameInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (companyNameInputLayout == null) {
                break missingId;
            }

            id = R.id.dailyBasicInput;
            TextInputEditText dailyBasicInput = ViewBindings.findChildViewById(rootView, id);
            if (dailyBasicInput == null) {
                break missingId;
            }

            id = R.id.dailyBasicInputLayout;
            TextInputLayout dailyBasicInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (dailyBasicInputLayout == null) {
                break missingId;
            }

            // If the root is not a ScrollView, this cast throws ClassCastException instead of the
            // NullPointerException below.
            ScrollView main = (ScrollView) rootView;

            id = R.id.monthlyBasicInput;
            TextInputEditText monthlyBasicInput = ViewBindings.findChildViewById(rootView, id);
            if (monthlyBasicInput == null) {
                break missingId;
            }

            id = R.id.monthlyBasicInputLayout;
            TextInputLayout monthlyBasicInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (monthlyBasicInputLayout == null) {
                break missingId;
            }

            id = R.id.nameInput;
            TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.nameInputLayout;
            TextInputLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameInputLayout == null) {
                break missingId;
            }

            id = R.id.normalOtRate;
            TextInputEditText normalOtRate = ViewBindings.findChildViewById(rootView, id);
            if (normalOtRate == null) {
                break missingId;
            }

            id = R.id.occupationInput;
            TextInputEditText occupationInput = ViewBindings.findChildViewById(rootView, id);
            if (occupationInput == null) {
                break missingId;
            }

            id = R.id.occupationInputLayout;
            TextInputLayout occupationInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (occupationInputLayout == null) {
                break missingId;
            }

            id = R.id.saveButton;
            MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            // Reached only when all thirteen child lookups returned non-null.
            return new TimeCardFragProfileBinding((ScrollView) rootView, calcOnePointFive, companyNameInput,
                    companyNameInputLayout, dailyBasicInput, dailyBasicInputLayout, main, monthlyBasicInput,
                    monthlyBasicInputLayout, nameInput, nameInputLayout, normalOtRate, occupationInput,
                    occupationInputLayout, saveButton);
        }
        // Example: if companyNameInput is absent, id still holds R.id.companyNameInput.
        // getResourceName turns it into the full name in package:type/entry form, ending in
        // id/companyNameInput, and the exception message is "Missing required view with ID: "
        // followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
