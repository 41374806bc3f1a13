/*
 * Base for the app's message dialogs: the constructor inflates one fixed layout, looks up its
 * title, description, picture and two button views, then calls the subclass's setupViews so it can
 * fill them through the setters below. Pictures load through Glide, either from a URL with a
 * placeholder or straight from a drawable resource.
 */
package com.ellarix.canlitv.views;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ellarix.canlitv.R;

public abstract class MessageDialog extends AppCompatDialog {
    private TextView title;
    private TextView description;
    private Button cta;
    private TextView noButton;
    private ImageView picture;
    private boolean cancelable = true;

    public MessageDialog(Context context) {
        super(context, R.style.NoTitleDialog);
        // findViews runs inside this constructor, so setupViews is called before any subclass
        // field initializers or constructor body have run.
        findViews();
    }

    private void findViews() {
        setContentView(R.layout.view_dialog);
        title = (TextView) findViewById(R.id.title);
        description = (TextView) findViewById(R.id.description);
        cta = (Button) findViewById(R.id.cta);
        noButton = (TextView) findViewById(R.id.no);
        picture = (ImageView) findViewById(R.id.picture);
        setupViews();
    }

    public void setCtaButton(int ctaRes, View.OnClickListener clickListener) {
        cta.setText(ctaRes);
        // A null listener leaves any listener set earlier in place.
        if (clickListener != null) {
            cta.setOnClickListener(clickListener);
        }
    }

    public void setDescription(String descriptionText) {
        description.setText(descriptionText);
    }

    public void loadPicture(String url, int placeholderRes) {
        // A null or empty URL falls back to showing the placeholder resource directly.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(getContext())
                    .load(url)
                    .placeholder(placeholderRes)
                    .into(picture);
        } else {
            loadPicture(placeholderRes);
        }
    }

    public abstract void setupViews();

    public void loadPicture(int drawableRes) {
        Glide.with(getContext()).load(Integer.valueOf(drawableRes)).into(picture);
    }

    public void setNoButton(int textRes, View.OnClickListener clickListener) {
        noButton.setText(textRes);
        // The no button is only made visible here; with a null listener, a click just dismisses
        // the dialog.
        noButton.setVisibility(View.VISIBLE);
        if (clickListener != null) {
            noButton.setOnClickListener(clickListener);
        } else {
            noButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    public boolean isCancelable() {
        return cancelable;
    }

    @Override
    public void setCancelable(boolean cancelable) {
        // Kept in this field so isCancelable can report it, and also passed on to the base dialog.
        this.cancelable = cancelable;
        super.setCancelable(cancelable);
    }

    @Override
    public void setTitle(int titleRes) {
        // Writes into the layout's title view and does not call super.
        title.setText(titleRes);
    }
}
