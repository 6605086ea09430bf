package app.model;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import o5.f_2;

import ads.mediation.config.i_2;

/**
 * Keeps only the item list; the other constructor arguments are accepted but not stored.
 */
public class ItemListHolder {
    /**
     * Stored as passed, so later changes made by the caller show through here.
     */
    public final List<i_2> items;

    public ItemListHolder(@NonNull Context context,
                          @NonNull List<i_2> items,
                          @Nullable Bundle params,
                          @NonNull f_2 options) {
        this.items = items;
    }
}
