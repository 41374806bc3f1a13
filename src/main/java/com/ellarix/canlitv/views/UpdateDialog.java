package com.ellarix.canlitv.views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ellarix.canlitv.R;

/**
 * Tells the user of a newer version; its button opens the app's store page.
 */
public class UpdateDialog extends MessageDialog {

    public UpdateDialog(Context context) {
        super(context);
    }

    /**
     * Runs inside MessageDialog's constructor, so it uses no field of its own.
     */
    @Override
    public void setupViews() {
        setTitle(R.string.update_title);
        setDescription(getContext().getString(R.string.update_description));
        loadPicture(R.drawable.update_picture);
        setCtaButton(R.string.update_cta, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri storePage = Uri.parse("market://details?id=" + getContext().getPackageName());
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, storePage));
                dismiss();
            }
        });
        setNoButton(R.string.update_later, null);
    }
}
