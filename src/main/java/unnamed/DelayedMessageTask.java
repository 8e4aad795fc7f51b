package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * Run on its own thread: waits delayMs, then sends the handler a message with the given what and
 * the token as an Integer obj.
 */
public class DelayedMessageTask implements Runnable {
    public final Handler handler;
    public final int what;
    public final int delayMs;
    public final int token;

    public DelayedMessageTask(Handler handler, int what, int delayMs, int token) {
        this.handler = handler;
        this.what = what;
        this.delayMs = delayMs;
        this.token = token;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(delayMs);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        Message message = Message.obtain(handler, what, token);
        handler.sendMessage(message);
    }
}
