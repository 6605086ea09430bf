/*
 * Holds the MediationConfiguration list it is built with, by reference, so changes made through
 * the caller's list show in items. Of the four constructor arguments, only that list is stored.
 */
package app.model;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import com.google.android.gms.ads.AdSize;

import ads.mediation.config.MediationConfiguration;

public class ItemListHolder {
    public final List<MediationConfiguration> items;

    public ItemListHolder(@NonNull Context context,
                          @NonNull List<MediationConfiguration> items,
                          @Nullable Bundle params,
                          @NonNull AdSize options) {
        this.items = items;
    }
}
