/*
 * Contract for compressing byte arrays into framed zlib data and for inflating such frames from a
 * stream, a ByteBuffer or an array.
 */
package com.fenrovel.connection.jzlib;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface IZipChannel {

	public static final int COMPRESSION_NONE = 0;

	/**
	 * Minus one asks zlib for its own default level.
	 */
	public static final int COMPRESSION_DEFAULT = -1;

	public static final int COMPRESSION_MIN = 1;

	public static final int COMPRESSION_MAX = 9;

	public void deflate(ByteBuffer byteBuffer, byte[] toCompressBytes) throws IOException;

	public byte[] deflate(byte[] toCompressBytes) throws IOException;

	public byte[] inflate(InputStream ins) throws IOException;

	public byte[] inflate(ByteBuffer byteBuffer) throws IOException;

	public byte[] inflate(byte[] compressedBytes) throws IOException;

}
