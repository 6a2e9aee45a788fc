package com.onesignal;

/** Stand-in: the push service's background runnable: run() lowers the running thread's priority. */
public abstract class h_2 implements Runnable {
    @Override
    public void run() {
        Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
    }
}
