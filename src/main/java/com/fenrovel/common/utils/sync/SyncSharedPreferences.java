package com.fenrovel.common.utils.sync;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Build;

import com.fenrovel.common.utils.log.ILogger;
import com.fenrovel.common.utils.log.LoggerFactory;

/**
 * the SyncSharedPreferences is a class which is like {@link android.content.SharedPreferences}
 * this can use in cross processes 
 *
 */
public final class SyncSharedPreferences {
	/**
	 * Process-wide singleton over one preferences file. initialize must run before refresh, write,
	 * read or commit, or context and editor are null.
	 */
	private static final ILogger log = LoggerFactory
			.getLogger(SyncSharedPreferences.class);

	private static SyncSharedPreferences instance = new SyncSharedPreferences();
	private static SharedPreferences mPreferences;
	private static final String TIME_SYS_STATUS = "time_sys_status";
	private Editor editor;

	private Context context;
	private AbstractSynchronizer synchronizer;

	/** 初始化操作,必须在使用前调用<br>
	 * Initialization operations, you must call before using
	 * 
	 * @param context context
	 */
	public void initialize(Context context) {
		log.info("SyncSharedPreferences initialize");
		this.context = context;
		refresh();
	}
	
	/**
	 * init the SyncSharedPreferences Synchronizer
	 * @param synchronizer the Synchronizer
	 */
	public void initSynchronizer(AbstractSynchronizer synchronizer) {
		log.info("SyncSharedPreferences initSynchronizer");
		this.synchronizer = synchronizer;
	}
	/**
	 * indicate whether the SyncSharedPreferences has Initialized Context
	 * @return true is Initialized,false othre wise
	 */
	public boolean hasInitializedContext(){
		return context != null ;
	}
	
	/**
	 * indicate whether the SyncSharedPreferences has Initialized Synchronizer
	 * @return true is Initialized,false othre wise
	 */
	public boolean hasInitializedSynchronizer(){
		return synchronizer != null ;
	}

	/**
	 * get the SyncSharedPreferences istance
	 * @return the SyncSharedPreferences istance
	 */
	public static SyncSharedPreferences getInstance() {
		return instance;
	}

	/**
	 * MODE_MULTI_PROCESS, available from API 11, makes getSharedPreferences reload the file
	 * written by other processes. Older versions fall back to MODE_PRIVATE.
	 */
	@SuppressWarnings("deprecation")
    void refresh() {
		log.info("SyncSharedPreferences refresh");
		mPreferences = context.getSharedPreferences(TIME_SYS_STATUS,
				Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE);
		// A new editor is made each time, so writes not yet committed before a refresh are lost.
		editor = mPreferences.edit();
	}

	/**
	 * Staged only; other readers see the value after commit.
	 */
	public void write(String key, String value) {
		this.editor.putString(key, value);
	}

	
	/**
	 * Commits synchronously, then tells other processes through the synchronizer. The uri sent is
	 * always null.
	 */
	public void commit() {
		editor.commit();
		if (synchronizer != null) {
			log.info(" call synchronizer sendChangednotify(context,arg1);");
			synchronizer.sendChangednotify(context, null);
		} else {
			log.warn("synchronizer==null,can't sendChangednotify");
		}
	}

	public String read(String key) {
		return mPreferences.getString(key, null);
	}
	
	public boolean containsKey(String key) {
		return mPreferences.contains(key);
	}
}
