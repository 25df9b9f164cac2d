/*
 * Counts ShareActivity.counter up by 1 about every 30 ms until it reaches 100, posting a
 * ProgressUpdateRunnable through the activity's handler after each step. Starting from 0, this
 * takes about 3 seconds.
 */
package zenvitec.backgroundchnager.Act;

class ProgressThreadRunnable implements Runnable {
    final ShareActivity activity;

    ProgressThreadRunnable(final ShareActivity shareActivity) {
        activity = shareActivity;
    }

    @Override
    public void run() {
        while (activity.counter < 100) {
            activity.counter++;
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            activity.handler.post(new ProgressUpdateRunnable(this));
        }
    }
}
