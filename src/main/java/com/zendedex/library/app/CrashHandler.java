/*
 * Installs itself as the default handler for uncaught exceptions and keeps the handler it
 * replaced. When the debug flag is off, a crash gathers the app version and the Build fields into
 * a map, writes them with the stack traces to a timestamped file, and reports the error to Umeng.
 * It then shows a toast and kills the process after two seconds. When the flag is on, the crash
 * goes to the previous handler if there is one. init must run before any crash, because it sets
 * the context and log directory used later.
 */
package com.zendedex.library.app;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

	public static final String TAG = "CrashHandler";

	//上下文
	private Context context;

	//系统默认的UncaughtException处理类
	private Thread.UncaughtExceptionHandler mDefaultExceptionHandler;

	//崩溃时日志存放路径
	private String logDirectory;

	//用来存储设备信息和异常信息
	private Map<String, String> infos = null;

	//用于格式化日期,作为日志文件名的一部分
	private SimpleDateFormat fomatter = null;

	/**
	 * Both fields are still null at this point, so each instance always gets its own map and
	 * formatter.
	 */
	private CrashHandler() {
		if (infos == null) {
			infos = new HashMap<String, String>();
		}
		if (fomatter == null) {
			fomatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
		}
	}

	/**
	 * 获取CrashHandler实例
	 * @return CrashHandler
	 */
	public static CrashHandler getInstance() {
		// Returns a new instance on every call. The instance that init passes to
		// setDefaultUncaughtExceptionHandler is the one that stays in use.
		return new CrashHandler();
	}

	/**
	 * 初始化
	 * @param context
	 */
	public void init(Context context,File directory) {
		this.context = context;
		// Falls back to the external storage root when the given directory is null or does not
		// exist. No directory is created.
		if (directory != null && directory.exists()) {
			this.logDirectory = directory.getAbsolutePath();
		} else {
			this.logDirectory = Environment.getExternalStorageDirectory().getAbsolutePath();
		}
		DLog.i(TAG + " -- Directory", logDirectory);

		// 获取系统默认的UncaughtException处理器
		this.mDefaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
		// 设置该CrashHandler为程序的默认处理器
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	/**
	 * 当UncaughtException发生时会转入该函数来处理
	 */
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// There are three cases. A handled crash kills the process. An unhandled crash with a
		// previous handler is passed to it. An unhandled crash with no previous handler also
		// reaches the else branch and kills the process.
		if (!handleException(ex) && mDefaultExceptionHandler != null) {
			//如果用户没有处理，则让系统默认的异常处理器来处理
			mDefaultExceptionHandler.uncaughtException(thread, ex);
		} else {
			//如果自己处理了异常，则不会弹出错误对话框，则需要手动退出APP
			try {
				// Gives the toast thread time to show before the process ends.
				Thread.sleep(2000);
			} catch (Exception e) {
				e.printStackTrace();
			}
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}

	/**
	 *  自定义错误处理，收集错误信息，发送错误报告等操作均在此完成。
	 * @param ex
	 * @return true：如果处理了该异常信息，则返回 true;否则返回 false.
	 */
	private boolean handleException(Throwable ex) {
		if (ex == null) {
			return false;
		}

		// With debug on, nothing is saved or reported, and false sends the crash to the default
		// handler.
		if (!DAppConfig.isDebug()) {
			//收集设备参数信息
			collectDeviceInfo();
			//保存日志文件
			saveCrashInfos2File(ex);
			//上报错误到友盟统计
			MobclickAgent.reportError(context, ex);
			//显示提示信息
			new Thread() {
				@Override
				public void run() {
					super.run();
					// The crashing thread cannot be relied on to show UI, so this new thread
					// prepares its own Looper for the toast. loop() does not return, so the thread
					// runs until the process is killed.
					Looper.prepare();
					Toast.makeText(context,
							"程序异常退出,请升级到最新版本!", Toast.LENGTH_LONG)
							.show();
					Looper.loop();
				}
			}.start();
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 收集设备参数信息
	 */
	public void collectDeviceInfo() {
		try {
			//取得app的版本号
			infos.put("versionName", DAppInfo.appVersionName);
			infos.put("versionCode",String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode));
		} catch (Exception e) {
			e.printStackTrace();
		}

		//通过Build类取得设备的相关信息
		Field[] fields = Build.class.getDeclaredFields();
		for (Field field : fields) {
			try {
				field.setAccessible(true);
				// Reads each static field of Build. A field whose value is null throws on
				// toString, and the catch skips that field.
				infos.put(field.getName(), field.get(null).toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 保存错误信息到文件中
	 * @param ex
	 */
	public void saveCrashInfos2File(Throwable ex) {
		StringBuffer sb = new StringBuffer();
		for (Map.Entry<String, String> entry : infos.entrySet()) {
			String key = entry.getKey();
			String value = entry.getValue();
			sb.append(key + "=" + value + "\n");
		}

		StringWriter writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		ex.printStackTrace(printWriter);
		Throwable cause = ex.getCause();
		// Each cause in the chain is also printed as its own full trace after the top-level one.
		while (cause != null) {
			cause.printStackTrace(printWriter);
			cause = cause.getCause();
		}
		printWriter.close();
		String result = writer.toString();
		sb.append(result);

		FileOutputStream fos = null;
		try {
			long timestamp = System.currentTimeMillis();
			String time = fomatter.format(new Date());
			// The name has the form crash-<yyyy-MM-dd-HH-mm-ss>-<millis>.log. The millisecond
			// suffix keeps two crashes within the same second in separate files.
			String fileName = "crash-" + time + "-" + timestamp
					+ ".log";

			File crashFile = new File(this.logDirectory + "/" + fileName);
			crashFile.createNewFile();
			// The file opens in append mode, but it was just created, so it normally starts empty.
			// getBytes uses the platform default charset.
			fos = new FileOutputStream(crashFile, true);
			fos.write(sb.toString().getBytes());
			DLog.d(TAG, "Success save log file.");
		} catch (Exception e) {
			DLog.e(getClass() + "", e.toString());
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
