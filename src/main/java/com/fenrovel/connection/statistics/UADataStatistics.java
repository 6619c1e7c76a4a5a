/*
 * Queues statistics records and lets one background thread write them to files and upload those
 * files on request. append builds the record on the caller's thread and offers it to a bounded
 * queue, marking important keys with a prefix; the send methods put control strings on the same
 * queue, so a send is handled only after every record queued before it. The worker appends
 * important records to an important-data file and others to the statistics file, and on a send it
 * uploads the files, deleting each one once it succeeds or fails for good. The single instance
 * also installs itself as the default uncaught-exception handler, so crashes become records.
 */
package com.fenrovel.connection.statistics;

import com.fenrovel.common.phone.util.PhoneSystemStatus;
import com.fenrovel.common.utils.file.FileUtils;
import com.fenrovel.common.utils.log.ILogger;
import com.fenrovel.common.utils.log.LoggerFactory;
import com.fenrovel.common.utils.string.EncodingUtils;
import com.fenrovel.common.utils.time.ServerTimeSynchronizer;
import com.fenrovel.connection.statistics.exception.RecoverableException;
import com.fenrovel.connection.statistics.exception.UnrecoverableException;
import com.fenrovel.connection.statistics.http.HttpRunnable;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.Thread.UncaughtExceptionHandler;
import java.util.concurrent.ArrayBlockingQueue;

public class UADataStatistics extends AbstractIUAData implements Runnable, UncaughtExceptionHandler {

	/**
	 * Created when the class loads, which starts the worker thread and replaces the JVM-wide
	 * default uncaught-exception handler.
	 */
	private static UADataStatistics instance = new UADataStatistics();

	private ServerTimeSynchronizer serverTimeSynchronize = ServerTimeSynchronizer.getInstance();
	private final ILogger log = LoggerFactory.getLogger(UADataStatistics.class);
	/**
	 * Holds at most 100 pending entries; when it is full, append drops the record while the send
	 * methods throw IllegalStateException.
	 */
	private final ArrayBlockingQueue<String> blockQueue = new ArrayBlockingQueue<String>(100);

	// control messages and marker prefix passed through the queue
	private final String TAG_SEND = "send_server";
	private final String TAG_SEND_IMPORTANT = "send_server_important";
	private final String IMPORTANTTAG = "isImportant";

	private Thread thread;
	private final UncaughtExceptionHandler handler;

	private UADataStatistics() {
		this.thread = new Thread(this, "UADataStatistics");
		// The previous default handler is kept so each uncaught exception is still passed on after
		// it is recorded.
		handler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
		this.thread.start();
	}

	public static IUAData getInstance() {
		return instance;
	}

	public IUAData append(String key, String value, String id) {
		try {

			boolean isImportant = JudgeImportantStrategy.isImportant(key);
			String sequence_id = null;
			String time = String.valueOf(serverTimeSynchronize.getCurrentServerTime());

			// Step records share a sequence id: "step_begin" stores the current server time in the
			// key's step file and uses it as the id, and later values for that key read the id
			// back from the file.
			if (key.startsWith("step_")) {
				String step_path = PhoneSystemStatus.getStepFilePath(key);
				if (value.equals("step_begin")) {
					log.info("[statistics] value为step_begin,创建step_id");
					byte[] bs = EncodingUtils.getUTFBytes(time);
					sequence_id = time;
					FileUtils.writeBytesFile(bs, step_path);
				} else {
					byte[] bs = FileUtils.readBytesFile(step_path);
					sequence_id = EncodingUtils.getUTFString(bs);
					log.info("[statistics] 查询的step_pid的id为{}", sequence_id);

				}
			}

			String xml = createXml(key, value, id, sequence_id);
			if (isImportant) {
				xml = IMPORTANTTAG + xml;
			}
			// offer returns false instead of blocking when the queue is full, so the record is
			// lost and only this log line shows it.
			boolean result = blockQueue.offer(xml);
			log.info("[statistics] UADataItem add result:{} xml:{}", result, xml);

		} catch (Exception e) {
			log.error("[statistics] UADataItem生成失败", e);
		}

		return this;
	}

	@Override
	public void run() {
		while (true) {
			try {
				// take blocks until an entry arrives; an interrupt ends the worker thread for
				// good.
				String xml = blockQueue.take();
				if (TAG_SEND.equals(xml)) {
					log.info("normal send. sand all data");
					// A normal send uploads the important file first, then the statistics file.
					sendUA(FileUtils.getLocalPath("res/sa_important.dat"), PhoneSystemStatus.getStatisticFilePath());
				} else if (TAG_SEND_IMPORTANT.equals(xml)) {
					log.info("improtant send. sand improtant data only!");
					sendUA(FileUtils.getLocalPath("res/sa_important.dat"));
				} else {
					boolean isImportant = false;
					try {
						if (xml.startsWith(IMPORTANTTAG)) {
							xml = xml.substring(IMPORTANTTAG.length());
							isImportant = true;
						}

						byte[] bs = EncodingUtils.getUTFBytes(xml);

						long length = FileUtils.getFileLength(PhoneSystemStatus.getStatisticFilePath());
						if (isImportant) {
							FileUtils.writeBytesFile(bs, FileUtils.getLocalPath("res/sa_important.dat"), true);
						} else if (length < 1024 * 100) {
							FileUtils.writeBytesFile(bs, PhoneSystemStatus.getStatisticFilePath(), true);
						}

					} catch (Exception e) {
						e.printStackTrace();
						// After a write failure the entry goes back on the queue, or is lost if
						// the queue is full, and the worker waits one second before taking the
						// next entry.
						blockQueue.offer(xml);
						Thread.sleep(1000L);
					}
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
				break;
			}
		}
	}

	/**
	 * Returns false when the file is missing, the permit check fails or the server rejects the
	 * content; an IOException while reading the file becomes an UnrecoverableException.
	 */
	private boolean sendData(String path) throws UnrecoverableException, RecoverableException {
		try {
			log.info("send file, path = {}", path);
			boolean result = false;
			File f = new File(path);
			if (f.exists() && f.isFile()) {

				if (super.getServerPermit()) {
					log.info("net is Sendable now");
					byte[] bs = FileUtils.readBytesFile(path);
					String items = EncodingUtils.getUTFString(bs);
					result = HttpRunnable.send(items);
				} else {
					log.error("documents flag not right!");
				}
			} else {
				log.error("send file data not exists!");
			}
			return result;
		} catch (IOException e) {
			log.error("read file IOException", e);
			throw new UnrecoverableException("read file IOException", e);
		}
	}

	/**
	 * Tries each path up to three times. A success deletes the file, and a false result or an
	 * UnrecoverableException also deletes it through the Unrecoverable strategy and moves on. A
	 * RecoverableException waits three seconds and retries, and the file is kept after the third
	 * failure. onFinish is reported once every path is handled, whatever the outcome.
	 */
	private void sendUA(String... paths) throws InterruptedException {
		for (String path : paths) {
			for (int i = 0; i < 3; i++) {
				try {
					if (!sendData(path)) {
						HandleUAExceptionStrategy.handle(HandleUAExceptionStrategy.ExceptionType.Unrecoverable, path);
						log.error("send ua data,return false");
					} else {
						log.info(path + " send success!");
						FileUtils.deleteFile(path);
					}
					break;
				} catch (UnrecoverableException e1) {
					HandleUAExceptionStrategy.handle(HandleUAExceptionStrategy.ExceptionType.Unrecoverable, path);
					log.error("send ua data,UnrecoverableException, handle unrecoverable", e1);
					break;
				} catch (RecoverableException e2) {
					HandleUAExceptionStrategy.handle(HandleUAExceptionStrategy.ExceptionType.Recoverable, path);
					log.info("send ua data,recoverableException, handle recoverable", e2);
					if (i < 2) {
						Thread.sleep(3000L);
					} else {
						log.warn("RecoverableException retry 3");
					}
				}
			}
		}
		super.onFinish();
	}

	/**
	 * onStart runs on the caller's thread, and the matching onFinish comes later from the worker
	 * thread.
	 */
	public void sendUAData() {
		super.onStart();
		this.blockQueue.add(TAG_SEND);
	}

	public void sendImportantUAData() {
		super.onStart();
		this.blockQueue.add(TAG_SEND_IMPORTANT);
	}

	/**
	 * Records the thread name, a "|" and the full stack trace as a thread_throwable item with the
	 * thread id as its id, then passes the exception to the previous default handler if one
	 * existed.
	 */
	@Override
	public void uncaughtException(Thread thread, Throwable throwable) {
		String thread_name = thread.getName();
		long id = thread.getId();

		StringWriter writer = new StringWriter();
		writer.write(thread_name);
		writer.write("|");
		PrintWriter printWriter = new PrintWriter(writer);
		throwable.printStackTrace(printWriter);
		append("thread_throwable", writer.toString(), String.valueOf(id));
		if (handler != null) {
			handler.uncaughtException(thread, throwable);
		}
	}

}
