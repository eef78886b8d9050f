/*
 * Constructing one installs it as the default uncaught-exception handler, after saving the
 * previous one. On a crash it builds a report through DeviceInfo.getCrashReport and appends it to
 * a file named by a fresh UUID in a crashLog folder under the files directory. It then forwards
 * the throwable to the saved handler.
 */
package im.fir.sdk.crash;

import android.content.Context;
import android.util.Log;

import im.fir.sdk.util.DeviceInfo;
import im.fir.sdk.util.Logger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * UncaughtException处理类,当程序发生Uncaught异常的时候,由该类来接管程序,并记录错误报告.
 * 
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

	/**
	 * Public and static: FirSdk.reportLaunch sets it to true, and uncaughtException sets it to
	 * false.
	 */
	public static boolean handlingCrash = false;
	private Thread.UncaughtExceptionHandler defaultHandler;// 系统默认的UncaughtException处理类
	private Context context;// 程序的Context对象

	/**
	 * 构造方法,获取Context对象,并获取系统默认的UncaughtException处理类,然后把本类设置为默认的处理类
	 * @param context
	 */
	public CrashHandler(Context context) {
		this.context = context;
		DeviceInfo.init(this.context);
		// The previous handler must be read before replacing it, or this handler would forward
		// crashes to itself. Constructing a second instance chains it ahead of the first.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();/** 保存系统默认的处理器 */
		Thread.setDefaultUncaughtExceptionHandler(this);/** 设置为,该进程,当有不可捕获异常时的默认执行方式 */
	}

	/**
	 *  异常处理,把信息写入文件,再交给默认的处理器.
	 * @param thread
	 *            出现未捕获异常的线程
	 * @param ex
	 *            未捕获的异常
	 */
	@Override
	public final void uncaughtException(Thread thread, Throwable ex) {
		handlingCrash = false;
		try {
			Context context1 = context;
			boolean flag = handlingCrash;
			Throwable throwable = ex;

			String errorReport = null;
			if (throwable != null) {

				String crashId = UUID.randomUUID().toString();
				new DeviceInfo();
				errorReport = DeviceInfo.getCrashReport(context1,
						throwable, crashId, ((flag) ? 1 : 0));
				String crashLog = context1.getFilesDir() + "/crashLog/";
				Logger.info("crash---> " + errorReport);
				try {
					File file = new File(crashLog); /**通过crashLog构造一个文件对象*/
					if (!file.exists()) {
						file.mkdirs(); /**若不存在，就创建它*/
					}
					// Each crash gets its own UUID name, so append mode never mixes two reports in
					// one file.
					crashLog += crashId;
					try {
						BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(crashLog, true));/**注意 append*/
						try {
							byte bytes[] = new String(errorReport).getBytes();
							bos.write(bytes);
							bos.flush();
						} finally {
							bos.close();
						}
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				} catch (Exception e) {
					Logger.error((new StringBuilder()).append(
							"an error occured while writing file... ").append(
							e).toString());
				}
			}

			// Forwarding lets the previous handler finish processing the crash; without one, only
			// a log line is written.
			if (defaultHandler != null) {
				/**交给系统默认的异常处理器来处理*/
				defaultHandler.uncaughtException(thread, ex);
			} else {
				Log.e("BUGHD", "FirCrashHandler is disable,please check.");
			}
		} catch (Throwable t) {
			if (defaultHandler != null) {
				defaultHandler.uncaughtException(thread, ex);
			}
		}
	}

}
