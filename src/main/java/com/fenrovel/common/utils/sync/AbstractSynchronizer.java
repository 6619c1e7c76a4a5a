package com.fenrovel.common.utils.sync;

import android.content.Context;

/**
 * The AbstractSynchronizer is the data Synchronized tool
 * if some data need Synchronized,We should implements this class
 * and also,we should call {@link #receiveChangedNotify(String)} when recevied the data changed notify
 * 
 */
public abstract class AbstractSynchronizer {
	/**
	 * the method is called when the synchronized data is changed,
	 * then you can send notify to other processes describe the data is change
	 * @param context context
	 * @param uri the data uri
	 */
	protected abstract void sendChangednotify(Context context,String uri);
	
	/**
	 * If have received the data changed notify,you should call the  method
	 * @param uri the data uri
	 */
	public void receiveChangedNotify(String uri){
		SyncSharedPreferences.getInstance().refresh();
	}

}
