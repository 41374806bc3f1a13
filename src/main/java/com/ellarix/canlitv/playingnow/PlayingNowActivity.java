/*
 * Builds the launcher screen: binds the presenter to the playing-now view and starts its load,
 * creates the share menu handler with the source "menu", then asks the backend for the newest
 * version code. Menu taps and activity results go to the share controller first and reach the
 * platform handling only when it declines.
 */
package com.ellarix.canlitv.playingnow;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.ellarix.canlitv.R;
import com.ellarix.canlitv.menu.ShareController;
import com.ellarix.canlitv.repository.CanlitvApi;
import com.ellarix.canlitv.views.UpdateDialog;

/**
 * The launcher: the programmes playing now, the share item and the update notice.
 */
public class PlayingNowActivity extends AppCompatActivity {
    /**
     * Package-private so the tests can reach the presenter's loader and view and call the share
     * controller directly.
     */
    PlayingNowPresenter presenter;
    ShareController shareController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playing_now);
        PlayingNowView view = (PlayingNowView) findViewById(R.id.playing_now);
        presenter = new PlayingNowPresenter(this, view);
        presenter.refresh();
        shareController = new ShareController(this, "menu");
        checkUpdate();
    }

    /**
     * app/update holds the newest version code; a newer one than the installed shows the notice.
     */
    private void checkUpdate() {
        CanlitvApi.loadAppUpdate(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                Object newest = snapshot.getValue();
                // Anything that is not a number, such as an absent value, is ignored; with
                // installed code 1, a stored 2 shows the notice and a stored 1 does not.
                if (newest instanceof Number && ((Number) newest).longValue() > installedVersion()) {
                    new UpdateDialog(PlayingNowActivity.this).show();
                }
            }

            @Override
            public void onCancelled(DatabaseError error) { }
        });
    }

    private int installedVersion() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package answers Integer.MAX_VALUE, so only a stored code above the int
            // range could still show the notice.
            return Integer.MAX_VALUE;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return shareController.onMenuItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        shareController.handleResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
