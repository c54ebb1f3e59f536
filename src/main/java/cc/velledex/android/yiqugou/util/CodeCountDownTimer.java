/*
 * Counts down in whole seconds on top of Android's CountDownTimer. Each tick passes the
 * remaining-seconds count and the milliseconds left to the subclass's onCountdownTick, and when
 * time runs out onTimeUp receives the stored finish text. The seconds counter is loaded only by
 * restart(), so counting should begin through restart(); a bare start() leaves the counter at 0
 * and ticks report 0, -1 and so on.
 */
package cc.velledex.android.yiqugou.util;

import android.os.CountDownTimer;

public abstract class CodeCountDownTimer extends CountDownTimer {

	private long totalSeconds;
    private long remainingSeconds;

    private CharSequence finishText;

    private static long defaultSeconds = 20;
    private static long tickInterval = 1000;


    public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
	    // 总时长额外增加 200 毫秒
		super(millisInFuture + 200, countDownInterval);
		totalSeconds = millisInFuture / 1000;
	}


    public CodeCountDownTimer(CharSequence text) {
        // Defaults to 20 seconds at 1000 ms per tick; the other constructor leaves finishText
        // null.
        this(defaultSeconds * tickInterval, tickInterval);

        finishText = text;
    }


    /**
     * 重新倒计时
     */
    public void restart() {
        cancel();
        remainingSeconds = this.totalSeconds;
        start();
    }

    
	/**
	 * 每隔 countDownInterval 毫秒会回调一次方法 onTick(long millisUntilFinished)
	 * millisUntilFinished: 剩余的毫秒数.
	 */
	@Override
	public void onTick(long millisUntilFinished) {
		// The count is reported before it is decremented, so after restart() with 20 seconds the
		// first tick passes 20.
		onCountdownTick(remainingSeconds, millisUntilFinished);
		remainingSeconds--;
	}

		
	@Override
	public void onFinish() {
		remainingSeconds = 0;
		onTimeUp(finishText);
	}

	
	/**
	 * 判断是否完成
	 */
	public boolean isFinished() {
		// This is also true before the first restart(), because the counter starts at 0.
		return remainingSeconds <= 0;
	}
	
	
	public abstract void onCountdownTick(long remainingSeconds, long millisUntilFinished);

	public abstract void onTimeUp(CharSequence finishText);

}
