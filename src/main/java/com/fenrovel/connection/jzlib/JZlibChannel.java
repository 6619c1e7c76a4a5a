/*
 * Compresses and decompresses byte arrays with JZlib, using a framing of length-prefixed deflate
 * chunks ended by a zero length. Each deflate or inflate call re-initialises the matching ZStream
 * and allocates a fresh work buffer, so each message is compressed independently and can be
 * inflated on its own. The two streams and the work buffer are unsynchronised instance fields, so
 * calls on one instance from several threads would share them. Stream and array inflation read
 * whole chunks through a DataInputStream, while ByteBuffer inflation feeds the buffer's backing
 * array straight to the inflater.
 */
package com.fenrovel.connection.jzlib;

import com.jcraft.jzlib.JZlib;
import com.jcraft.jzlib.ZStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class JZlibChannel implements IZipChannel {

	private ZStream inflateStream;

	private ZStream deflateStream;

	/**
	 * Work buffer of bufferSize + 1 bytes, replaced on every call; only the first bufferSize bytes
	 * are given to the stream as output space.
	 */
	private byte[] buffer;

	private int compressionLevel;

	/**
	 * Read each time a call allocates its buffer, so setBufferSize takes effect from the next
	 * call.
	 */
	private int bufferSize;

	public JZlibChannel() {
		// Defaults to the best-compression level and 8192-byte output chunks.
		this(COMPRESSION_MAX, 8 * 1024);
	}

	public JZlibChannel(int compressionLevel, int bufferSize) {
		this.bufferSize = bufferSize;
		// Only the four named levels are accepted; for example a level of 6 reaches the default
		// branch and throws, although zlib itself supports it.
		switch (compressionLevel) {
		case COMPRESSION_NONE:
		case COMPRESSION_DEFAULT:
		case COMPRESSION_MIN:
		case COMPRESSION_MAX:
			this.compressionLevel = compressionLevel;
			break;
		default:
			throw new IllegalArgumentException("invalid compression level specified");
		}
	}

	/**
	 * Output format: original length, then length-prefixed compressed chunks,
	 * terminated by a zero length.
	 */
	@Override
	public byte[] deflate(byte[] toCompressBytes) throws IOException {
		if (deflateStream == null) {
			deflateStream = new ZStream();
		}
		// Re-initialising on every call resets the compression state, so this message's output
		// does not depend on earlier messages.
		deflateStream.deflateInit(compressionLevel);
		buffer = new byte[bufferSize + 1];
		buffer[bufferSize] = 0;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		// The inflate methods do not read this original-length header, so a reader must take it
		// off first, as main does.
		dos.writeInt(toCompressBytes.length);
		deflateStream.next_in = toCompressBytes;
		deflateStream.next_in_index = 0;
		deflateStream.avail_in = toCompressBytes.length;
		int errorCode;
		int zlen;
		// Rounds continue while input remains or a round filled the whole buffer, since a full
		// buffer means more output may still be pending.
		do {
			deflateStream.next_out = buffer;
			deflateStream.next_out_index = 0;
			deflateStream.avail_out = bufferSize;
			// Z_FULL_FLUSH pushes out all pending output and resets the compression state at the
			// end of each round.
			errorCode = deflateStream.deflate(JZlib.Z_FULL_FLUSH);
			if (errorCode != JZlib.Z_OK) {
				buffer = null;
				throw new IOException("Compression failed with return value : " + errorCode);
			} else {
				// Bytes produced this round; for example bufferSize 8192 with 8000 left in
				// avail_out gives a 192-byte chunk.
				zlen = bufferSize - deflateStream.avail_out;
				dos.writeInt(zlen);
				dos.write(buffer, 0, zlen);
			}
		} while (deflateStream.avail_in > 0 || deflateStream.avail_out == 0);
		dos.writeInt(0);
		return baos.toByteArray();
	}

	/**
	 * Writes the same chunk framing into byteBuffer but without the leading original length; the
	 * buffer needs room for each chunk plus 4 bytes per chunk and the 4-byte terminator, or put
	 * throws BufferOverflowException.
	 */
	@Override
	public void deflate(ByteBuffer byteBuffer, byte[] toCompressBytes) throws IOException {
		if (deflateStream == null) {
			deflateStream = new ZStream();
		}
		deflateStream.deflateInit(compressionLevel);
		this.buffer = new byte[bufferSize + 1];
		this.buffer[bufferSize] = 0;
		deflateStream.next_in = toCompressBytes;
		deflateStream.next_in_index = 0;
		deflateStream.avail_in = toCompressBytes.length;
		int errorCode;
		int zlen;
		do {
			deflateStream.next_out = this.buffer;
			deflateStream.next_out_index = 0;
			deflateStream.avail_out = bufferSize;
			errorCode = deflateStream.deflate(JZlib.Z_FULL_FLUSH);
			if (errorCode != JZlib.Z_OK) {
				this.buffer = null;
				throw new IOException("Compression failed with return value : " + errorCode);
			} else {
				zlen = bufferSize - deflateStream.avail_out;
				byteBuffer.putInt(zlen);
				byteBuffer.put(this.buffer, 0, zlen);
			}
		} while (deflateStream.avail_in > 0 || deflateStream.avail_out == 0);
		byteBuffer.putInt(0);
	}

	/**
	 * Reads length-prefixed chunks until a length of zero or less and returns the concatenated
	 * inflated bytes; ins is closed on every exit, including failures.
	 */
	@Override
	public byte[] inflate(InputStream ins) throws IOException {
		try {
			if (inflateStream == null) {
				inflateStream = new ZStream();
			}
			inflateStream.inflateInit();
			buffer = new byte[bufferSize + 1];
			buffer[bufferSize] = 0;
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataInputStream dis = new DataInputStream(ins);
			int errorCode;
			int zlen;
			int compressLen;
			do {
				compressLen = dis.readInt();
				if (compressLen > 0) {
					// The whole chunk is read before inflating; if the stream ends early, the
					// shorter array is inflated as it is.
					byte[] compressedBytes = readChunk(dis, compressLen);
					inflateStream.next_in = compressedBytes;
					inflateStream.next_in_index = 0;
					inflateStream.avail_in = compressedBytes.length;
					do {
						inflateStream.next_out = buffer;
						inflateStream.next_out_index = 0;
						inflateStream.avail_out = bufferSize;
						// Z_BUF_ERROR only means no progress was possible with the current input
						// or output space, so it is handled like Z_OK; any other code aborts.
						errorCode = inflateStream.inflate(JZlib.Z_FULL_FLUSH);
						if (errorCode == JZlib.Z_OK || errorCode == JZlib.Z_BUF_ERROR) {
							zlen = bufferSize - inflateStream.avail_out;
							baos.write(buffer, 0, zlen);
						} else {
							buffer = null;
							throw new IOException("unzip failed with return value : " + errorCode);
						}
					} while (inflateStream.avail_in > 0 || inflateStream.avail_out == 0);
				}
			} while (compressLen > 0);
			return baos.toByteArray();
		} finally {
			ins.close();
		}
	}

	/**
	 * Needs an array-backed buffer positioned just after the original-length int; it reads chunks
	 * until a non-positive length, leaving the position after that terminator.
	 */
	@Override
	public byte[] inflate(ByteBuffer byteBuffer) throws IOException {
		if (inflateStream == null) {
			inflateStream = new ZStream();
		}
		inflateStream.inflateInit();
		this.buffer = new byte[bufferSize + 1];
		this.buffer[bufferSize] = 0;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int errorCode;
		int zlen;
		int compressLen;
		do {
			compressLen = byteBuffer.getInt();
			if (compressLen > 0) {
				inflateStream.next_in = byteBuffer.array();
				// arrayOffset is added because the inflater indexes the backing array, not the
				// buffer's own positions.
				inflateStream.next_in_index = byteBuffer.arrayOffset() + byteBuffer.position();
				// Caps input at what the buffer holds, so a short final chunk inflates only the
				// bytes present.
				inflateStream.avail_in = Math.min(compressLen, byteBuffer.remaining());

				do {
					inflateStream.next_out = this.buffer;
					inflateStream.next_out_index = 0;
					inflateStream.avail_out = bufferSize;
					errorCode = inflateStream.inflate(JZlib.Z_FULL_FLUSH);
					if (errorCode == JZlib.Z_OK || errorCode == JZlib.Z_BUF_ERROR) {
						zlen = bufferSize - inflateStream.avail_out;
						baos.write(this.buffer, 0, zlen);
					} else {
						this.buffer = null;
						throw new IOException("Compression failed with return value : " + errorCode);
					}
				} while (inflateStream.avail_in > 0 || inflateStream.avail_out == 0);
				// Advances by the declared length, not by what the inflater consumed, so the next
				// getInt lands on the next length prefix.
				byteBuffer.position(byteBuffer.position() + compressLen);
			}
		} while (compressLen > 0);
		return baos.toByteArray();
	}

	@Override
	public byte[] inflate(byte[] compressedBytes) throws IOException {
		return inflate(new ByteArrayInputStream(compressedBytes));
	}

	/**
	 * Reads up to length bytes in pieces of at most bufferSize; for example length 20000 with
	 * bufferSize 8192 reads at most 8192, 8192 and 3616 bytes. It stops at end of stream and
	 * returns what it got, and Math.max keeps the piece at least one byte.
	 */
	private byte[] readChunk(DataInputStream dis, int length) throws IOException {
		byte[] piece = new byte[Math.max(1, Math.min(length, bufferSize))];
		ByteArrayOutputStream chunk = new ByteArrayOutputStream(piece.length);
		int remaining = length;
		while (remaining > 0) {
			int n = dis.read(piece, 0, Math.min(remaining, piece.length));
			if (n < 0) {
				break;
			}
			chunk.write(piece, 0, n);
			remaining -= n;
		}
		return chunk.toByteArray();
	}

	/**
	 * Round-trip demo that compresses the sample ten times with one instance, prints the frame
	 * bytes, reads the original length itself and passes the rest to inflate(ByteBuffer), printing
	 * the text when the lengths match.
	 */
	public static void main(String[] args) {
		final JZlibChannel adapter = new JZlibChannel();
		String deflateString = "<iq from=\"interactive.example\" id=\"petua_430_1\" type=\"result\"><query xmlns=\"jabber:iq:interactive\"><method name=\"add:analysis\"/></query></iq>";
		for (int i = 0; i < 10; i++) {
			try {
				byte[] deflateBytes = adapter.deflate(deflateString.getBytes());

				for (byte b : deflateBytes) {
					System.out.print(b);
					System.out.print(" ");
				}
				System.out.println();

				ByteBuffer buffer = ByteBuffer.wrap(deflateBytes);
				int packetLen;
				byte[] inflatedBytes;
				// inflate consumes every chunk and the terminator, so the loop ends after one
				// frame.
				while (buffer.remaining() > 0) {
					packetLen = buffer.getInt();
					if (packetLen > 0) {
						inflatedBytes = adapter.inflate(buffer);
						if (packetLen == inflatedBytes.length) {
							System.out.println(new String(inflatedBytes));
						}
					} else {
						break;
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
				break;
			}
		}
	}

	/**
	 * The new size is used when the next call allocates its buffer.
	 */
	public void setBufferSize(int bufferSize) {
		this.bufferSize = bufferSize;
	}

	/**
	 * Decodes a 4-byte big-endian int as written by DataOutputStream.writeInt; for example {0, 0,
	 * 1, 2} gives 258, and a null array or one not exactly 4 bytes long gives -1.
	 */
	public int getLength(byte[] bytes) {
		if (bytes != null && bytes.length == 4) {
			return ((bytes[0] << 24) & 0xFF000000) + ((bytes[1] << 16) & 0xFF0000) + ((bytes[2] << 8) & 0xFF00)
					+ (bytes[3] & 0xFF);
		}
		return -1;
	}

}
