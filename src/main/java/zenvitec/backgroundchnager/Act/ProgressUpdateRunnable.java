/*
 * Posted by ProgressThreadRunnable at each step: it copies counter into the progress bar and, once
 * counter is 100, hides saveImageFrame.
 */
package zenvitec.backgroundchnager.Act;

import android.view.View;

class ProgressUpdateRunnable implements Runnable {
    final ProgressThreadRunnable progressThread;

    ProgressUpdateRunnable(final ProgressThreadRunnable progressThreadRunnable) {
        progressThread = progressThreadRunnable;
    }

    @Override
    public void run() {
        progressThread.activity.progressBar.setProgress(progressThread.activity.counter);
        // Reads counter when it runs, not when it was posted, so several posts may show the same
        // value.
        if (progressThread.activity.counter == 100) {
            progressThread.activity.saveImageFrame.setVisibility(View.GONE);
        }
    }
}
