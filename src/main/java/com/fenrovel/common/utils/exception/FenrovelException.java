/*
 * Checked exception carrying a key, an optional message text and a type. getMessage falls back to
 * the key when no message value was given.
 */
package com.fenrovel.common.utils.exception;

/**
 * 业务异常类
 * 
 */
public class FenrovelException extends Exception {

	private static final long serialVersionUID = 9128796696050102455L;
	
	public static final String BAD_RESPONSE = "bad_response";

	public static final String BAD_REQUEST = "bad_request";	//请求匹配过程中出现的错误
	
	public static final String BAD_TIMEOUT = "bad_timeout";
	
	public static final String BAD_CONFIG = "bad_config";		//配置错误
	
	private final String key;
	
	private final String message;
	
	private final EXCEPTION_TYPE type;
	
	public FenrovelException(EXCEPTION_TYPE type, String key) {
		this(type, key,null);
	}

	/**
	 * Any non-null value becomes its String.valueOf text; a null value leaves message null.
	 */
	public FenrovelException(EXCEPTION_TYPE type, String key, Object value) {
		this.type = type;
		this.key = key;
		if(value != null){
			this.message = String.valueOf(value);
		}else{
			this.message = null;
		}
	}
	
	@Override
	public String getMessage() {
		// For new FenrovelException(EXCEPTION_TYPE.error, BAD_CONFIG), getMessage returns
		// "bad_config".
		return message != null?message:getKey();
	}

	public String getKey() {
		return key;
	}
	
	public EXCEPTION_TYPE getType(){
		return type;
	}
	
	/**
	 * 客户端操作异常类型
	 * <br>repeat:多次登录，同一账户在不同地方登录触发
	 * <br>info:业务提示
	 * <br>error:异常
	 */
	public enum EXCEPTION_TYPE{
		error, info, repeat
	}
}
