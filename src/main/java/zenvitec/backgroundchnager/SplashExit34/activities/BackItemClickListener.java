package zenvitec.backgroundchnager.SplashExit34.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

/**
 * Item click listener for {@link BackActivity}'s app list.  Fires an
 * Intent.ACTION_VIEW for the selected AppItem's URI.
 * Shows a Toast if no app can resolve the URI.
 */
class BackItemClickListener implements AdapterView.OnItemClickListener {

    private final BackActivity activity;

    BackItemClickListener(BackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // The position indexes activity.appList directly, so the adapter must show that list in
        // the same order.
        Uri uri = Uri.parse(activity.appList.get(position).getUrl());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // With no app to resolve the URI, startActivity throws; the toast is shown instead of a
        // crash.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "You don't have Google Play installed",
                    Toast.LENGTH_LONG).show();
        }
    }
}
