/*
 * Provides a lazily created, process-wide logger that passes each message to e.a and, when
 * d.a.a(c_2.b, priority) allows it, to an owned writer of type a built from the static
 * configuration c. The static methods map to priorities 1, 2, 4, 8 and 16, and the first message
 * after an instance is created is preceded by a one-time header at priority 32. b() closes the
 * writer and drops the instance, so the next a() call builds a new one with a fresh header.
 */
package com.tencent.open.a;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class f {

	/**
	 * Once d() sets this to null, the instance method returns before logging anything.
	 */
	protected a b_3;
	protected static final b c;
	public static volatile f a_4 = null;
	/**
	 * True from instance creation until the header is written; volatile so other threads see the
	 * reset.
	 */
	private static volatile boolean d_3 = false;

	/**
	 * Double-checked locking: the outer check skips the lock once an instance exists, the inner
	 * one stops two threads that both saw null from each building one.
	 */
	public static f a(){
		if(a_4 == null){
			synchronized(f.class){
				if(a_4 == null){
					a_4 = new f();
					d_3 = true;
				}
			}
		}
		return a_4;
	}

	private f(){
		b_3 = new a(c);
	}

	protected void a(int priority, String tag, String msg, Throwable throwable){
		if(d_3){
			//print log header
			String threadName = com.tencent.open.utils.e.b();
			// While e.b() returns an empty or null string the header is skipped and the flag stays
			// true, so it is tried again with the next message.
			if(!TextUtils.isEmpty(threadName)){
				threadName = threadName + " SDK_VERSION:3.3.0.lite";
				a headerWriter = this.b_3;
				if(headerWriter == null){
					// Returning here also skips the message itself, not just the header.
					return;
				}
				e.a.b(32, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG", threadName, null);
				headerWriter.b(32, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG", threadName, null);
				d_3 = false;
			}
		}

		e.a.b(priority, Thread.currentThread(), System.currentTimeMillis(), tag, msg, throwable);
		// e.a receives every priority; the writer only those passing this check.
		if(d.a.a(c_2.b, priority)){
			a writer = this.b_3;
			if(writer == null){
				return;
			}
			writer.b(priority, Thread.currentThread(), System.currentTimeMillis(), tag, msg, throwable);
		}
	}

	public static final void a(String tag, String msg){
		a().a(1, tag, msg, null);
	}

	public static final void b(String tag, String msg){
		a().a(2, tag, msg, null);
	}

	public static final void a(String tag, String msg, Throwable throwable){
		a().a(2, tag, msg, throwable);
	}

	public static final void c(String tag, String msg){
		a().a(4, tag, msg, null);
	}

	public static final void d(String tag, String msg){
		a().a(8, tag, msg, null);
	}

	public static final void e(String tag, String msg){
		a().a(16, tag, msg, null);
	}

	public static final void b(String tag, String msg, Throwable tr){
		a().a(16, tag, msg, tr);
	}

	/**
	 * Within the class lock no creation can race; with no instance yet, a() first builds one, and
	 * d() closes its writer before the reference is cleared.
	 */
	public static void b() {
		synchronized (f.class) {
			a().d();
			if (a_4 != null) {
				a_4 = null;
			}
		}
	}

	protected static File c(){
		String logFileName = c_2.d;
		boolean internalAvailable = false;
		try {
			// external storage is used only when it has enough free space
			d.c_2 Df = d.b.b();
			// A null result or an exception from d.b.b() leaves the flag false, so the directory
			// from com.tencent.open.utils.e.c() is used.
			if (Df != null && Df.c() > c_2.f) {
				internalAvailable = true;
			}
		} catch (Throwable err) {
			err.printStackTrace();
		}

		File logFileDir;
		if (internalAvailable) {
			logFileDir = new File(Environment.getExternalStorageDirectory(), logFileName);
		} else {
			logFileDir = new File(com.tencent.open.utils.e.c(), logFileName);
		}
		return logFileDir;
	}

	/**
	 * Calls a() then b() on the writer before dropping it; a second call finds the field already
	 * null and does nothing.
	 */
	protected void d(){
		if(this.b_3 != null){
			this.b_3.a();
			this.b_3.b();
			this.b_3 = null;
		}
	}

	static{
		// Runs once at class load, before any instance exists, so the constructor always receives
		// the configuration built here.
		final int logRotateKeepCount = c_2.m;
		final long logRotateInterval = c_2.n;
		c = new b(c(), logRotateKeepCount, c_2.g,c_2.h,c_2.c,c_2.i,10,c_2.e,logRotateInterval);
	}
}
