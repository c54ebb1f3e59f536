/*
 * Base for screens that show a countdown. A nested CountDownTimer sets running and
 * remainingSeconds on each tick, puts them back to resetSeconds on finish, and calls the subclass
 * hooks. onDestroy cancels any timer so no callback runs after the screen is gone.
 */
package cc.velledex.android.yiqugou.activity.base;

import android.os.CountDownTimer;

// 带倒计时的Activity
public abstract class CountDownActivity extends ActionBarActivity {

    protected final int totalSeconds = 60;
    protected int resetSeconds = 60;
    private CountDownTicker timer;
    protected int remainingSeconds = resetSeconds;
    protected boolean running = false;

    public CountDownActivity() {
    }

    @Override
    protected void onDestroy() {
        if (timer != null) timer.cancel();
        super.onDestroy();
    }

    protected abstract void onCountDownTick(long millisUntilFinished);

    protected abstract void onCountDownFinish();

    private class CountDownTicker extends CountDownTimer {

        protected CountDownTicker() {
            super(0L, 0L);
        }

        @Override
        public void onFinish() {
            running = false;
            // The count goes back to resetSeconds, which is 60, ready for the next round.
            remainingSeconds = resetSeconds;
            onCountDownFinish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            running = true;
            // Integer division truncates, so 59,999 ms left becomes 59 seconds.
            remainingSeconds = (int) (millisUntilFinished / 1000L);
            onCountDownTick(millisUntilFinished);
        }
    }
}
