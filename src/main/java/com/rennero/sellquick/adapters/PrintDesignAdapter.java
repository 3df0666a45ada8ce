/*
 * Shows print profiles as cards with one checked selection and keeps the chosen profile id in
 * AppPreferences under PRINT_PROFILE_ID. Each bind reads the stored id, checks and dims the
 * matching card, and records its position in lastSelectedPosition. A user check writes the new id
 * and refreshes the old and new positions, so the old card unchecks when it rebinds. Tapping an
 * image opens PrintDesignActivity with that profile's image and name.
 */
package com.rennero.sellquick.adapters;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rennero.sellquick.AppContext;
import com.rennero.sellquick.PrintDesignActivity;
import com.rennero.sellquick.PrintProfileModal;
import com.rennero.sellquick.R;
import com.rennero.sellquick.preferences.AppPreferences;

import java.util.List;

public class PrintDesignAdapter extends RecyclerView.Adapter<PrintDesignAdapter.ViewHolder> {
    public static final String PRINT_DESIGN_IMAGE_NAME = "PRINT_DESIGN_IMAGE_NAME";
    public static final String PRINT_PROFILE_NAME = "PRINT_PROFILE_NAME";
    public static final String PRINT_PROFILE_ID = "PRINT_PROFILE_ID";
    private List<PrintProfileModal> printProfiles;
    private Activity context;
    /**
     * Position of the card last bound or picked as selected; used to refresh the old card when the
     * selection moves.
     */
    private int lastSelectedPosition = 0;
    /**
     * True only around programmatic setChecked calls, so the checkbox listener ignores changes
     * made while binding.
     */
    private boolean onBind;
    private Integer selectedPrintProfileId;

    public PrintDesignAdapter(Activity context, List<PrintProfileModal> printProfiles) {
        this.context = context;
        this.printProfiles = printProfiles;
    }

    @Override
    public PrintDesignAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.print_profile_card, parent, false);
        return new PrintDesignAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PrintDesignAdapter.ViewHolder holder, int position) {
        holder.profileId = printProfiles.get(position).getProfileId();
        String imageName = printProfiles.get(position).getImageName();
        // Images are read from the app's assets folder by the profile's image file name.
        Glide.with(context).load(Uri.parse("file:///android_asset/" + imageName)).into(holder.imageView);
        holder.description.setText(printProfiles.get(position).getProfileName());
        Integer selectedPrintProfileId = printProfiles.get(lastSelectedPosition).getProfileId();
        // If no id has been stored yet, the default profile is 4 or 1 depending on this app
        // setting.
        if (AppContext.instance(context).appSettings().isZoho())
            selectedPrintProfileId = AppPreferences.getInteger(context, PRINT_PROFILE_ID, 4);
        else
            selectedPrintProfileId = AppPreferences.getInteger(context, PRINT_PROFILE_ID, 1);
        // The selected card is shown checked with its image at half opacity.
        if (holder.profileId.equals(selectedPrintProfileId)) {
            onBind = true;
            holder.checkBox.setChecked(true);
            onBind = false;
            holder.imageView.setAlpha(0.5f);
            lastSelectedPosition = position;
        } else {
            onBind = true;
            holder.checkBox.setChecked(false);
            onBind = false;
            holder.imageView.setAlpha(1f);
        }
    }

    @Override
    public int getItemCount() {
        return printProfiles.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private CheckBox checkBox;
        private Integer profileId;
        private TextView description;

        ViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.imageView);
            checkBox = (CheckBox) view.findViewById(com.rey.material.R.id.checkbox);
            description = (TextView) view.findViewById(R.id.description);
            imageView.setOnClickListener(view1 -> {
                Intent intent = new Intent(context, PrintDesignActivity.class);
                intent.putExtra(PRINT_DESIGN_IMAGE_NAME, printProfiles.get(getAdapterPosition()).getImageName());
                intent.putExtra(PRINT_PROFILE_NAME, printProfiles.get(getAdapterPosition()).getProfileName());
                // Started with request code 0, so the hosting activity receives the result.
                context.startActivityForResult(intent, 0);
            });

            // Unchecking the currently selected card re-checks it, so the user cannot clear the
            // selection. Any other change stores this holder's profile id and notifies both the
            // previous and new positions, so they rebind from the stored id.
            checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
                if (onBind)
                    return;

                if ((lastSelectedPosition == getAdapterPosition()) && !b) {
                    checkBox.setChecked(true);
                } else {
                    AppPreferences.putInteger(context, PRINT_PROFILE_ID, profileId);
                    notifyItemChanged(lastSelectedPosition);
                    lastSelectedPosition = getAdapterPosition();
                    notifyItemChanged(lastSelectedPosition);
                }
            });
        }
    }
}
