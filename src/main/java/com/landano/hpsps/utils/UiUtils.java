package com.landano.hpsps.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import java.util.Locale;

/**
 * Small helpers for reading the UI: its language, a radio group's choice and an edit text.
 */
public class UiUtils {

    private UiUtils() {}

    /**
     * The language of the UI's locale, for example "en"; a fragment that is not attached answers
     * with the default locale.
     */
    @Nullable
    public static String getUiLanguage(@NonNull Fragment fragment) {
        final Context context = fragment.getContext();
        // A detached fragment has no context, so the default locale answers.
        return context == null ? Locale.getDefault().getLanguage() : getUiLanguage(context);
    }

    @Nullable
    public static String getUiLanguage(@NonNull Context context) {
        // Only the language: "en" for English as used in Britain.
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    /**
     * The tag of the checked radio button, or null when none is checked.
     */
    @Nullable
    public static Object getCheckedRadioButtonTag(@NonNull RadioGroup group) {
        // With none checked the id is -1, and the lookup gives null.
        final View checked = group.findViewById(group.getCheckedRadioButtonId());
        return checked == null ? null : checked.getTag();
    }

    @NonNull
    public static String getText(@NonNull EditText editText) {
        // Never null; a null Editable gives "".
        return editText.getText() == null ? "" : editText.getText().toString();
    }
}
