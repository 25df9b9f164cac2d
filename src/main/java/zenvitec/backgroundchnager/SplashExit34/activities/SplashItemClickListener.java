package zenvitec.backgroundchnager.SplashExit34.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

/**
 * Item click listener for {@link SplashActivity2}'s app list.
 * Mirror of {@link BackItemClickListener} — fires ACTION_VIEW for the
 * AppItem's URI, with the same Toast-on-error fallback.
 */
class SplashItemClickListener implements AdapterView.OnItemClickListener {

    private final SplashActivity2 activity;

    SplashItemClickListener(SplashActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // position is an index into activity.appList, which must stay in step with the list view's
        // adapter.
        Uri uri = Uri.parse(activity.appList.get(position).getUrl());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // If no installed app can open the URI, startActivity throws; the catch turns that into a
        // long toast.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "You don't have Google Play installed",
                    Toast.LENGTH_LONG).show();
        }
    }
}
